package com.ralvario.interfaces;

/**
 * 需要子类实现答案的获取
 */
public interface AnswerListener {
    /**
     * 获取本题的答案
     */
    String getAnswer();
}
