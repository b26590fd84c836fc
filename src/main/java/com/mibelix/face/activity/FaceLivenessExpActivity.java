/*
 * Extends the face liveness screen. Once liveness passes, it picks the source image whose key
 * carries the highest quality score and returns it to the caller as a base64 "pic" extra with
 * RESULT_OK. The camera facing comes from the "cameraFacing" extra and is read after the parent's
 * onCreate. A detection timeout makes the background view visible.
 */
package com.mibelix.face.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 活体检测拍摄界面。
 */

public class FaceLivenessExpActivity extends FaceLivenessActivity {

    /**
     * 摄像头朝向由调用方传入，默认前置
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The front camera is used when the caller passes no "cameraFacing" extra.
        mCameraFacing = getIntent().getIntExtra("cameraFacing", Camera.CameraInfo.CAMERA_FACING_FRONT);
    }

    @Override
    public void onLivenessCompletion(FaceStatusNewEnum status, String message,
                                     HashMap<String, ImageInfo> base64ImageCropMap,
                                     HashMap<String, ImageInfo> base64ImageSrcMap, int currentLivenessCount) {
        super.onLivenessCompletion(status, message, base64ImageCropMap, base64ImageSrcMap,
                currentLivenessCount);

        // The best image is chosen only when the status is OK and mIsCompletion is also set. A
        // failure status other than timeout leaves the screen open without a result.
        if (status == FaceStatusNewEnum.OK && mIsCompletion) {
            // 选出最优图片并返回
            getBestImage(base64ImageCropMap, base64ImageSrcMap);
        } else if (status == FaceStatusNewEnum.DetectRemindCodeTimeout) {
            // The background view may be absent, so it is null-checked before being shown.
            if (mViewBg != null) {
                mViewBg.setVisibility(View.VISIBLE);
            }
        }
    }

    private void getBestImage(HashMap<String, ImageInfo> base64ImageCropMap,
                              HashMap<String, ImageInfo> base64ImageSrcMap) {
        // 按质量分降序排列抠图
        if (base64ImageCropMap != null && base64ImageCropMap.size() > 0) {
            List<Map.Entry<String, ImageInfo>> entries = new ArrayList<>(base64ImageCropMap.entrySet());
            Collections.sort(entries, new Comparator<Map.Entry<String, ImageInfo>>() {
                @Override
                public int compare(Map.Entry<String, ImageInfo> o1, Map.Entry<String, ImageInfo> o2) {
                    String key1 = o1.getKey().split("_")[2];
                    return Float.valueOf(o2.getKey().split("_")[2]).compareTo(Float.valueOf(key1));
                }
            });
        }
        // 根据质量判断原图最优
        String picStr = null;
        if( base64ImageSrcMap != null && base64ImageSrcMap.size() > 0 ){
            List<Map.Entry<String, ImageInfo>> entries = new ArrayList<>(base64ImageSrcMap.entrySet());
            Collections.sort(entries, new Comparator<Map.Entry<String, ImageInfo>>() {
                @Override
                public int compare(Map.Entry<String, ImageInfo> o1, Map.Entry<String, ImageInfo> o2) {
                    // The score is the third "_" separated part of each key, read as a float and
                    // compared with the sides swapped, which sorts in descending order. For
                    // example, a key ending "_0.95" sorts before one ending "_0.8". Keys with
                    // fewer than three parts, or a non-numeric third part, throw here.
                    String key1 = o1.getKey().split("_")[2];
                    return Float.valueOf(o2.getKey().split("_")[2]).compareTo(Float.valueOf(key1));
                }
            });

            // After the descending sort, the first entry holds the highest score. If the source
            // map is null or empty, picStr stays null and that null is returned.
            picStr = entries.get(0).getValue().getBase64();
        }

        // 把最优原图通过Intent返回给调用方
        Intent intent = new Intent();
        intent.putExtra("pic", picStr);
        // The result is set before finish so the caller receives it in onActivityResult.
        setResult(RESULT_OK, intent);
        finish();
    }

}
