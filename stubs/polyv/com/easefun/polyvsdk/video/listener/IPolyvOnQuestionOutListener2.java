// Stand-in for the Polyv video SDK (com.easefun.polyvsdk), which no registry serves.
package com.easefun.polyvsdk.video.listener;

import com.easefun.polyvsdk.vo.PolyvQuestionVO;

/**
 * Told when an in-video question comes up.
 */
public interface IPolyvOnQuestionOutListener2 {
    void onOut(PolyvQuestionVO question);
}
