/*
 * Runs a second boss on the same three-state cycle as Boss1, stored in m: descend, clamped drift
 * and wind-up then attack. It lands higher at y = -90 and uses a narrower drift box. It passes 2
 * as the first argument of every gV.nzdManager.create_r call. nextFrom and the effect counter are
 * stepped at the start of every update, and render draws the im_ying frame, the effect cell and
 * the colour-filtered sprite from the current fm, fi and effectFrame.
 */
package BossManager;

import Tools.Colormatrix;
import Tools.ImageTools;
import Tools.Tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import qy.sanguodaluandoudxn.com.GameVeiw;

public class Boss2 extends Boss {

    /**
     * effectFrame only takes 0..2 and selects a 213-pixel-wide cell of effectImage in render.
     */
    int effectCounter;
    int effectFrame;

    /**
     * Counts drift updates in state 1 and wind-up updates in state 2; it is reset at each
     * transition so the two counts never mix.
     */
    int counter;
    int frameCounter;
    /**
     * These are zero until the first attack, so the boss holds still during its first drift.
     */
    int velocityX;
    int velocityY;
    int attackType;

    public Boss2(Bitmap[][] _im, Bitmap _tx, Bitmap[][] _im_ying, float _x,
                 float _y) {
        super();
        images = _im;
        int[][] frames = {
                {0, 1, 2, 3},
                {0, 1, 2, 3},
        };
        this.fs = frames;
        effectImage = _tx;
        im_ying = _im_ying;
        // These are read before fm and fi are set, but both are already 0, so the size is that of
        // images[0][0].
        w = images[fm][frames[fm][fi]].getWidth();
        h = images[fm][frames[fm][fi]].getHeight();
        x = _x;
        y = _y;
        fm = 0;
        fi = 0;
        life = 300;
        jingyan = (7500);
    }


    @Override
    public void render(Canvas g, Paint paint) {
        // The im_ying frame is drawn at alpha 100, 250 pixels right and down from the sprite
        // origin, with width and height arguments reduced by 126 and 83.
        paint.setAlpha(100);
        ImageTools.paintZoom1(g, im_ying[fm][fs[fm][fi]], x + w / 2 + 250.0F,
                y + h / 2 + 250.0F, im_ying[fm][fs[fm][fi]].getWidth() - 126, im_ying[fm][fs[fm][fi]].getHeight() - 83, paint);
        // Clears the alpha so the effect and sprite drawn next with this Paint are not faded as
        // well.
        paint.reset();
        // The effect is shifted 40 right and 20 down from the sprite origin, and its cell offset
        // is effectFrame * 213; for example, frame 1 gives 213.
        ImageTools.paintImage(g, effectImage, x + w / 2 + 40.0F, y + h / 2 + 20.0F, effectFrame * 213, 0, 213, 212, paint);
        // touming is static, so changing it changes this filter for every boss at once.
        paint.setColorFilter(new ColorMatrixColorFilter(Colormatrix.getColourRGB(touming, 0, 0)));

        g.drawBitmap(images[fm][fs[fm][fi]], x + w / 2, y + h / 2, paint);

        paint.reset();
    }

    @Override
    public void setFS(int _fm) {
        // Starts the new row at fi 0 but keeps frameCounter, so the first advance in the new row
        // can come sooner than three updates.
        fm = _fm;
        fi = 0;
    }

    @Override
    public void update(GameVeiw gV) {
        nextFrom(gV);

        effectCounter++;
        // After effectCounter reaches 3, effectFrame steps forward and wraps from 3 to 0, so the
        // effect loops every nine updates.
        if (effectCounter > 2) {
            effectFrame++;
            if (effectFrame > 2) {
                effectFrame = 0;
                effectCounter = 0;
            }
            effectCounter = 0;
        }

        switch (m) {
            case 0:
                y += 10;
                // Pins y to -90 on arrival, which is inside state 1's y range of -100 to -60, and
                // starts drifting.
                if (y >= -90.0F) {
                    y = -90.0F;
                    m = 1;
                }
                break;

            case 1:
                counter++;

                x += velocityX;
                y += velocityY;

                // The drift box is x in -150..90 and y in -100..-60; each axis is clamped on its
                // own.
                if (x >= 90.0F) {
                    x = 90.0F;
                }

                if (x <= -150.0F) {
                    x = -150.0F;
                }

                if (y >= -60.0F) {
                    y = -60.0F;
                }

                if (y <= -100.0F) {
                    y = -100.0F;
                }

                // The 31st drift update switches to row 1 and state 2, and row 1 stays on screen
                // for the ten wind-up updates.
                if (counter > 30) {
                    setFS(1);
                    counter = 0;
                    m = 2;
                }
                break;

            case 2:
                counter++;
                if (counter == 10) {
                    // The remainder of nextInt by 6 can be negative, and abs folds it into 0..5;
                    // for example, -8 % 6 = -2 gives pattern 2.
                    attackType = Math.abs(random.nextInt() % 6);

                    switch (attackType) {
                        case 0:
                            // Positions are relative to (x + w, y + h + h / 2), with h / 2 rounded
                            // down; for example, h = 120 and y = -80 put the row at y = 100.
                            gV.nzdManager.create_r(2, this.x + w + 60.0F, this.y + h + h / 2, 10, 10, -20);
                            gV.nzdManager.create_r(2, this.x + w, this.y + h + h / 2, 0, 10, 0);
                            gV.nzdManager.create_r(2, this.x + w - 60.0F, this.y + h + h / 2, -10, 10, 20);
                            break;

                        case 1:
                            gV.nzdManager.create_r(2, this.x + w + 50.0F, this.y + h + h / 2, -5, 10, 10);
                            gV.nzdManager.create_r(2, this.x + w - 50.0F, this.y + h + h / 2, 5, 10, -10);
                            break;

                        case 2:
                            gV.nzdManager.create_r(2, this.x + w + 70.0F, this.y + h + h / 2, 0, 10, 0);
                            gV.nzdManager.create_r(2, this.x + w, this.y + h + h / 2, 0, 10, 0);
                            gV.nzdManager.create_r(2, this.x + w - 70.0F, this.y + h + h / 2, 0, 10, 0);
                            break;

                        case 3:
                            gV.nzdManager.create_r(2, this.x + w + 70.0F, this.y + h + h / 2 - 60.0F, 0, 10, 0);
                            gV.nzdManager.create_r(2, this.x + w, this.y + h + h / 2, 0, 10, 0);
                            gV.nzdManager.create_r(2, this.x + w, this.y + h + h / 2 - 124.0F, 0, 10, 0);
                            gV.nzdManager.create_r(2, this.x + w - 70.0F, this.y + h + h / 2 - 60.0F, 0, 10, 0);
                            break;

                        case 4:
                            gV.nzdManager.create_r(2, this.x + w + 60.0F, this.y + h + h / 2 - 50.0F, 0, 10, 0);
                            gV.nzdManager.create_r(2, this.x + w, this.y + h + h / 2, 0, 10, 0);
                            gV.nzdManager.create_r(2, this.x + w - 60.0F, this.y + h + h / 2 - 50.0F, 0, 10, 0);
                            break;

                        case 5:
                            gV.nzdManager.create_r(2, this.x + w + 90.0F, this.y + h + h / 2, 10, 10, -20);
                            gV.nzdManager.create_r(2, this.x + w + 60.0F, this.y + h + h / 2, 5, 10, -10);
                            gV.nzdManager.create_r(2, this.x + w, this.y + h + h / 2, 0, 10, 0);
                            gV.nzdManager.create_r(2, this.x + w - 60.0F, this.y + h + h / 2, -5, 10, 10);
                            gV.nzdManager.create_r(2, this.x + w - 90.0F, this.y + h + h / 2, -10, 10, 20);
                            break;
                    }

                    // A new drift velocity is drawn from Tools.getRandomInt(-5, 5) after each
                    // attack, and row 0 returns with fi at 0.
                    velocityX = Tools.getRandomInt(-5, 5);
                    velocityY = Tools.getRandomInt(-5, 5);
                    setFS(0);
                    counter = 0;
                    m = 1;
                }
                break;
        }

    }//end of 'update' method


    @Override
    public void nextFrom(GameVeiw gV) {

        frameCounter++;

        // fi steps once every three calls and wraps to 0 at the end of fs[fm], so a four-frame row
        // repeats every 12 updates.
        if (frameCounter > 2) {
            fi++;
            if (fi == fs[fm].length) {
                fi = 0;
                frameCounter = 0;
            }
            frameCounter = 0;
        }

    }


}//end of 'Boss2' class
