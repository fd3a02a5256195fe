/*
 * Shows a bottom panel for one selected tower: its type, icon, image, current level stats, a
 * next-level preview or "MAX", and upgrade and sell buttons. start opens the panel for a tower and
 * turns on that tower's range display. display draws the panel every frame while the display flag
 * is set. touchDown, touchDrag and touchUp pass touches to the buttons. An upgrade or sale is only
 * carried out in touchUp, for a button pressed inside the panel during touchDown. A touchDown
 * outside the panel closes it.
 */
package ui;

import Towers.Tower;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.me.gameworld.Game;
import com.me.helpers.AssetLoader;
import com.me.objects.Btn;

public class TowerUI {
    private Tower tower;
    private int x;

    /**
     * The default of 200 is always replaced with uiW in the constructor.
     */
    private int panelH = 200;
    private boolean display = false;

    private float btnScale = 1.5f;
    private Game game;
    private int gameH;
    private int gameW;
    private int panelW;
    private int panelY;

    private int btnW;
    private int btnH;

    /**
     * This is the scaled height difference between the unpressed and pressed button frames, used
     * to shift the drawn button and its label. For example, frames 40 and 36 high give
     * (int)(40*1.5)=60 minus (int)(36*1.5)=54, so the value is 6.
     */
    private int btnHDif;

    private Btn sell;
    private Btn upgrade;

    public TowerUI(Game game, int gameW, int gameH, int uiW) {
        this.game = game;
        this.gameH = gameH;
        this.gameW = gameW;
        // The panel is uiW high and sits at the bottom of the game area. For example, gameH 1080
        // and uiW 200 give panelY 880.
        panelW = gameW - uiW;
        panelH = uiW;
        panelY = gameH - panelH;

        btnW = (int) (AssetLoader.yBtn[0].getRegionWidth() * btnScale);
        btnH = (int) (AssetLoader.yBtn[0].getRegionHeight() * btnScale);

        btnHDif = btnH - (int)(AssetLoader.yBtn[1].getRegionHeight() * btnScale);

        // Sell sits in the panel's bottom-right corner, 20 from its right edge and 10 from the
        // bottom; upgrade sits at the top-right, 10 below panelY.
        sell = new Btn(panelW - btnW - 20, gameH - 10 - btnH, btnW, btnH);
        upgrade = new Btn(panelW - btnW - 20, panelY + 10, btnW, btnH);
    }

    /**
     * Replaces any tower already shown and turns on the new tower's range display.
     */
    public void start(int gridX, int gridY, Tower newTower) {
        display = true;
        tower = newTower;

        newTower.setDisplayRange(true);
    }

    public void display(SpriteBatch batcher, ShapeRenderer sr) {
        if(display) {
            batcher.draw(AssetLoader.bot, 0, panelY);

            batcher.draw(AssetLoader.g, 0, panelY, panelW, panelH);

            tower.displayExtraInfo(batcher, sr);

            AssetLoader.displayWords1(batcher, tower.getType(), 10, panelY + 10, gameW, false, 0.2f, Color.WHITE);

            int[] hitBox = AssetLoader.getHitBox1(tower.getType(), 0.2f);

            // The name column is at least 200 wide and widens to fit long names. For example, a
            // name 250 wide gives slotW 275.
            int slotW = 200;

            if(hitBox[0] > 175) {
                slotW = hitBox[0] + 25;
            }

            int numberSpace = 175;

            // The icon width is what remains of the panel height after the name text height and an
            // 85-pixel margin.
            int iconW = (gameH - panelY) - hitBox[1] - 85;

            float letterH = new GlyphLayout(AssetLoader.f2, "A").height;
            // This is the vertical room below the name line; the icon, scaled by 1.4, is centred
            // in it.
            int space = (int)(gameH - panelY - letterH - 20);
            double ratio = tower.icon().getRegionHeight() / (double)tower.icon().getRegionWidth();
            int iconH = (int)(iconW * ratio);
            int rowH = panelY + 10;

            float iconScale = 1.4f;

            batcher.draw(tower.icon(), x + 10, panelY + letterH + 20 + (space - iconH * iconScale) / 2, iconW * iconScale, iconH * iconScale);

            // The tower image uses the same width as the icon and keeps its own aspect ratio. It
            // is centred vertically in the whole panel and placed in the second slot.
            ratio = tower.getImage().getRegionHeight() / (double)tower.getImage().getRegionWidth();
            iconH = (int)(iconW * ratio);
            space = gameH - panelY;

            batcher.draw(tower.getImage(), x + slotW + 10 + (hitBox[0] - iconW) / 2, panelY + (space - iconH) / 2, iconW, iconH);

            // The stats column starts at slotW*2, and the level is shown 1-based.
            AssetLoader.displayWords1(batcher, "Level:", slotW * 2, rowH, gameW, false, 0.2f, Color.WHITE);
            AssetLoader.displayWords1(batcher, "" + (tower.getLevel() + 1), slotW * 2 + numberSpace, rowH, gameW, false, 0.2f, Color.WHITE);

            // Each row moves down by the measured text height plus 30.
            rowH += (int)new GlyphLayout(AssetLoader.f2, "Level:").height + 30;

            AssetLoader.displayWords1(batcher, tower.InfoLine(), slotW * 2, rowH, gameW, false, 0.2f, Color.WHITE);

            rowH += (int)new GlyphLayout(AssetLoader.f2, tower.InfoLine()).height + 30;

            AssetLoader.displayWords1(batcher, tower.infoLine2(), slotW * 2, rowH, gameW, false, 0.2f, Color.WHITE);

            // A 1-pixel vertical divider separates the current stats from the next-level preview.
            batcher.draw(AssetLoader.g, slotW*2+275, panelY + 10, 1, panelH - 20);

            if(tower.canUpgrade()) {
                int moveX = slotW * 2 + 275 + 20;
                // Temporarily raise the level to show the next level's stats
                tower.setLevel(tower.getLevel() + 1);

                rowH = panelY + 10;

                ratio = tower.getImage().getRegionHeight() / (double) tower.getImage().getRegionWidth();
                iconH = (int) (iconW * ratio);
                space = gameH - panelY;

                batcher.draw(tower.getImage(), x + moveX + 10 + (hitBox[0] - iconW) / 2, panelY + (space - iconH) / 2, iconW, iconH);

                AssetLoader.displayWords1(batcher, "Level:", moveX + slotW, rowH, gameW, false, 0.2f, Color.WHITE);
                AssetLoader.displayWords1(batcher, "" + (tower.getLevel() + 1), moveX + slotW + numberSpace, rowH, gameW, false, 0.2f, Color.WHITE);

                rowH += (int) new GlyphLayout(AssetLoader.f2, "Level:").height + 30;

                AssetLoader.displayWords1(batcher, tower.InfoLine(), moveX + slotW, rowH, gameW, false, 0.2f, Color.WHITE);

                rowH += (int) new GlyphLayout(AssetLoader.f2, tower.InfoLine()).height + 30;

                AssetLoader.displayWords1(batcher, tower.infoLine2(), moveX + slotW, rowH, gameW, false, 0.2f, Color.WHITE);

                // Restoring the level here means the canUpgrade, upgradeCost and sellPrice calls
                // below read the tower's real level.
                tower.setLevel(tower.getLevel() - 1);
            } else {
                // "MAX" is drawn centred at half the panel height when the tower can no longer
                // upgrade.
                int[] maxHitBox = AssetLoader.getHitBox1("MAX", 0.5f);

                AssetLoader.displayWords1(batcher, "MAX", slotW*2 + 275 + 20 + maxHitBox[0] / 2, panelY + panelH / 2, gameW, true, 0.5f, Color.WHITE);
            }

            // The pressed upgrade button uses frame 1, drawn btnHDif lower; the unpressed button
            // uses frame 0 at the normal position.
            if(tower.canUpgrade()) {
                if (upgrade.isPushed()) {
                    batcher.draw(AssetLoader.yBtn[1], panelW - btnW - 20, panelY + 10 + btnHDif, AssetLoader.yBtn[1].getRegionWidth() * btnScale, AssetLoader.yBtn[1].getRegionHeight() * btnScale);

                    AssetLoader.displayWords1(batcher, "Upgrade(" + tower.upgradeCost() + ")", panelW - btnW / 2 - 20, panelY + btnH / 2 + 10 + btnHDif - btnHDif, btnW, true, 0.125f, Color.BLACK);
                } else {
                    batcher.draw(AssetLoader.yBtn[0], panelW - btnW - 20, panelY + 10, btnW, btnH);

                    AssetLoader.displayWords1(batcher, "Upgrade(" + tower.upgradeCost() + ")", panelW - btnW / 2 - 20, panelY + btnH / 2 + 10 - btnHDif, btnW, true, 0.125f, Color.BLACK);
                }
            }

            // While held down, the sell label drops the price.
            if(sell.isPushed()) {
                batcher.draw(AssetLoader.bBtn[1], panelW - btnW - 20, gameH - 10 - btnH, btnW, btnH);

                AssetLoader.displayWords1(batcher, "Sell", panelW - btnW / 2 - 20, gameH - 10 - btnH + btnH / 2, btnW, true, 0.125f, Color.BLACK);
            } else {
                batcher.draw(AssetLoader.bBtn[0], panelW - btnW - 20, gameH - 10 - btnH - btnHDif, btnW, btnH);

                AssetLoader.displayWords1(batcher, "Sell(" + tower.sellPrice() + ")", panelW - btnW / 2 - 20, gameH - 10 - btnH + btnH / 2 - btnHDif, btnW, true, 0.125f, Color.BLACK);
            }
        }
    }

    /**
     * Inside the panel, the touch goes to both buttons and to the tower's own UI, and sound 1
     * plays for each one that reports a hit. The method then returns true so the touch is
     * consumed. A touch outside closes the panel, hides the range and returns false, and it also
     * returns false while the panel is hidden.
     */
    public boolean touchDown(int screenX, int screenY, int pointer) {
        if(display) {
            if(screenX > x && screenX < x + panelW && screenY > panelY && screenY < panelY + panelH) {
                if(upgrade.touchDown(screenX, screenY, pointer)) {
                    AssetLoader.playSound(1);
                }

                if(sell.touchDown(screenX, screenY, pointer)) {
                    AssetLoader.playSound(1);
                }

                if(tower.touchUI(screenX, screenY)) {
                    AssetLoader.playSound(1);
                }

                return true;
            }

            display = false;
            tower.setDisplayRange(false);
        }

        return false;
    }

    public void touchDrag(int x, int y, int pointer) {
        if(display) {
            upgrade.touchDrag(x, y, pointer);
            sell.touchDrag(x, y, pointer);
        }
    }

    /**
     * The money check and canUpgrade are tested again at release. The cost is deducted before
     * upgrade(), so the price for the current level is charged. A sale credits sellPrice only if
     * the map actually removes the tower, and that also closes the panel.
     */
    public void touchUp(int x, int y, int pointer) {
        if(display) {
            if(upgrade.wasInitiallyPressed()) {
                if (upgrade.touchUp(x, y, pointer)) {
                    if (game.getMoney() >= tower.upgradeCost() && tower.canUpgrade()) {
                        game.addMoney(-tower.upgradeCost());

                        tower.upgrade();
                    }
                }
            }

            if(sell.wasInitiallyPressed()) {
                if (sell.touchUp(x, y, pointer)) {
                    Gdx.app.log("TowerUI", "Sell");

                    if (game.getMap().removeTower(tower.getGridX(), tower.getGridY())) {
                        display = false;
                        game.addMoney(tower.sellPrice());
                    }
                }
            }
        }
    }
}
