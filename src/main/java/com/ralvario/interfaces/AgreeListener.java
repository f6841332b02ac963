/*
 * Callback that reports whether agreement content exists, passing it when present.
 */
package com.ralvario.interfaces;

import com.ralvario.bean.AgreementBean;

public interface AgreeListener {

    /**
     * 存在协议内容
     */
    void exist(AgreementBean bean);

    //不存在
    void noexist();
}
