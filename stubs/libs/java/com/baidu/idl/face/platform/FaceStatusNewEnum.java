// Stand-in for the Baidu face-liveness SDK's FaceStatusNewEnum (SDK not served by any reachable registry).
package com.baidu.idl.face.platform;

public enum FaceStatusNewEnum {
    OK,
    DetectRemindCodeTimeout
}
