// Stand-in for the Baidu face-liveness SDK's capture activity (no camera/device here).
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;

/**
 * In place of the camera, takes one frame: the JPEG file named by the system property
 * "face.liveness.frame" when readable, else a plain generated frame. After onCreate it reports the
 * frame as a completed capture (status OK) with the JPEG in both maps under "bestImage_0_&lt;score&gt;".
 */
public class FaceLivenessActivity extends Activity {
    public static final String FRAME_PROPERTY = "face.liveness.frame";
    private static final String SCORE = "1.0";

    protected int mCameraFacing;
    protected boolean mIsCompletion;
    protected View mViewBg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        mViewBg = new View(this);
        mViewBg.setBackgroundColor(Color.BLACK);
        mViewBg.setVisibility(View.GONE);
        root.addView(mViewBg, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        setContentView(root);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String base64 = Base64.encodeToString(readFrame(), Base64.NO_WRAP);
                HashMap<String, ImageInfo> cropMap = new HashMap<>();
                HashMap<String, ImageInfo> srcMap = new HashMap<>();
                cropMap.put("bestImage_0_" + SCORE, new ImageInfo(base64));
                srcMap.put("bestImage_0_" + SCORE, new ImageInfo(base64));
                onLivenessCompletion(FaceStatusNewEnum.OK, "ok", cropMap, srcMap, 1);
            }
        });
    }

    private byte[] readFrame() {
        String path = System.getProperty(FRAME_PROPERTY);
        if (path != null && new File(path).canRead()) {
            try {
                return Files.readAllBytes(new File(path).toPath());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Bitmap frame = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.GRAY);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** Marks the capture complete when the status is OK. */
    public void onLivenessCompletion(FaceStatusNewEnum status, String message,
                                     HashMap<String, ImageInfo> base64ImageCropMap,
                                     HashMap<String, ImageInfo> base64ImageSrcMap, int currentLivenessCount) {
        mIsCompletion = status == FaceStatusNewEnum.OK;
    }
}
