/*
 * Starts an ApiServer, points the app at it through the face.base_url system property, and
 * launches under Robolectric whichever activity this package declares as its launcher. The main
 * looper is then worked for about a second so the first answers reach the screen. After that the
 * activity's class name and the texts on screen are printed, and the decor view is drawn into
 * target/screen.png before the server is stopped.
 */
package com.mibelix.face;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;


import apistub.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see README): runs the API stand-in, launches the manifest's launcher activity,
 * prints the texts on screen and writes target/screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        ApiServer server = ApiServer.start(0);
        // The URL goes into the property before the activity is built, so it is in place before
        // the launched screen starts any work.
        System.setProperty("face.base_url", server.baseUrl());
        android.content.Context context = RuntimeEnvironment.getApplication();
        // The package's MAIN/LAUNCHER intent finds the entry screen from the manifest instead of
        // naming a class. If no launcher is declared, info is null and the next line throws.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(main, 0);
        // Making the intent explicit lets the built activity receive the same intent that resolved
        // it.
        main.setClassName(context, info.activityInfo.name);
        Activity activity = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), main).setup().get();
        // Fifty rounds of idling with a 20 ms real sleep give work on other threads about a second
        // to post its results, and each idle then runs them.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + info.activityInfo.name + " ==");
        System.out.print(AppTestBase.texts(root));
        // The bitmap takes the decor view's laid-out size. The class's NATIVE graphics mode is
        // what gives the PNG real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if target/
        // does not exist.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png.getAbsolutePath());
        server.stop();
    }
}
