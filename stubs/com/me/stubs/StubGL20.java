package com.me.stubs;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

/**
 * Stand-in for the device's OpenGL ES 2.0: every call does nothing, except that shaders say they
 * compiled, programs that they linked, and objects get a handle, so batches and shape renderers
 * can be built without a GPU.
 */
public class StubGL20 {
	public static GL20 create() {
		return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class}, (proxy, method, args) -> {
			String name = method.getName();
			if ((name.equals("glGetShaderiv") && (Integer) args[1] == GL20.GL_COMPILE_STATUS)
					|| (name.equals("glGetProgramiv") && (Integer) args[1] == GL20.GL_LINK_STATUS)) {
				((IntBuffer) args[2]).put(0, 1);
			}
			Class<?> type = method.getReturnType();
			if (type == int.class) {
				// All handles are 1; real GL gives distinct ones.
				return 1;
			}
			if (type == boolean.class) {
				return false;
			}
			return type == String.class ? "" : null;
		});
	}
}
