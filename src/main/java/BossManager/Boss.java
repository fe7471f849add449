/*
 * Abstract base for the bosses. It holds position, size, frame indices, life and a Random, and
 * leaves render, update, nextFrom and setFS to each subclass.
 */
package BossManager;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

import qy.sanguodaluandoudxn.com.GameVeiw;

public abstract class Boss {


    public int[][] fs;
    public int fm;
    public int fi;
    public int m;
    public float life;
    public float jingyan;
    public int state = 0;
    Random random;
    Bitmap[][] images;
    public Bitmap[][] im_ying = new Bitmap[2][0];
    /**
     * Static, so one value is shared by every boss; each subclass's render passes it as the first
     * argument to Colormatrix.getColourRGB.
     */
    public static int touming = 0;
    public float x;
    public float y;
    public int w;
    public int h;
    Bitmap effectImage;

    public Boss() {
        random = new Random();
    }


    public abstract void render(Canvas g, Paint paint);

    public abstract void update(GameVeiw gV);

    public abstract void nextFrom(GameVeiw gV);

    public abstract void setFS(int _fm);


}
