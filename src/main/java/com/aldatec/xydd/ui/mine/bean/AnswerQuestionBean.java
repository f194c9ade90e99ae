package com.aldatec.xydd.ui.mine.bean;

import java.io.Serializable;

/**
 * 常见问题
 */
public class AnswerQuestionBean implements Serializable {


    /**
     * 是否显示答案
     */
    public boolean isShowAnswer = false;
    /**
     * question
     */
    public String question;
    /**
     * answer
     */
    public String answer;
}
