package com.aldatec.xydd.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.ui.mine.bean.AnswerQuestionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Help questions. Tapping a question shows its answer under it, and tapping it again hides it.
 */
public class AnswerQuestionAdapter extends BaseQuickAdapter<AnswerQuestionBean, BaseViewHolder> {

    /**
     * Entry i of questionArr is answered by answerArr[i].
     */
    public AnswerQuestionAdapter(String[] questionArr, String[] answerArr) {
        super(R.layout.item_answer_question, new ArrayList<>());
        List<AnswerQuestionBean> data = getData();
        for (int i = 0; i < questionArr.length; i++) {
            AnswerQuestionBean bean = new AnswerQuestionBean();
            bean.question = questionArr[i];
            bean.answer = answerArr[i];
            data.add(bean);
        }
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AnswerQuestionBean bean = getData().get(position);
                bean.isShowAnswer = !bean.isShowAnswer;
                notifyItemChanged(position);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerQuestionBean item) {
        TextView textQuestion = helper.getView(R.id.textQuestion);
        TextView textAnswer = helper.getView(R.id.textAnswer);
        textQuestion.setText(item.question);
        textAnswer.setText(item.answer);
        textAnswer.setVisibility(item.isShowAnswer ? View.VISIBLE : View.GONE);
    }
}
