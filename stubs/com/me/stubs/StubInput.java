package com.me.stubs;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;

/**
 * Stand-in for the device's input: the headless input, keeping the processor it is given and
 * reporting the roll that is set on it.
 */
public class StubInput extends MockInput {
	public float roll;
	private InputProcessor processor;

	@Override
	public float getRoll() {
		return roll;
	}

	/**
	 * MockInput discards the processor; this keeps it.
	 */
	@Override
	public void setInputProcessor(InputProcessor processor) {
		this.processor = processor;
	}

	@Override
	public InputProcessor getInputProcessor() {
		return processor;
	}
}
