/*
 * Shows help questions as a list of titles. Tapping a row opens the question's page in the in-app
 * web screen, at a url built from the common-problem address plus the question id. updateList
 * replaces all rows and updateMore appends a further page, and both redraw the whole list.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.HelpQuestionBean;
import com.talriria.tingche.ui.activity.H5Activity;

import java.util.List;

public class CommonQuestionAdapter extends BaseQuickAdapter<HelpQuestionBean.QuestionBean,BaseViewHolder> {
    private Context context;

    public CommonQuestionAdapter(Context context, int layoutResId,List<HelpQuestionBean.QuestionBean> allQuestionList) {
        super(layoutResId, allQuestionList);
        this.context = context;
    }

    /**
     * Clears and refills the adapter's own data list instead of swapping it, then redraws every
     * row.
     */
    public void updateList(List<HelpQuestionBean.QuestionBean> allQuestionList){
        getData().clear();getData().addAll(allQuestionList);notifyDataSetChanged();
    }
    /**
     * Appends without checking for duplicates, so a page loaded twice shows twice.
     */
    public void updateMore(List<HelpQuestionBean.QuestionBean> allQuestionList) {
        getData().addAll(allQuestionList);notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpQuestionBean.QuestionBean item) {
        String title = item.getTitle();
        // A null title clears the text, so a reused view does not show an earlier question's title.
        if (title!=null){
            helper.setText(R.id.tv_item_question,title);
        } else {
            helper.setText(R.id.tv_item_question,"");
        }
        // The listener captures this row's item and title, so each bind installs a fresh one for
        // the new item. Id 7 gives the common-problem address followed by "?id=7".
        helper.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View view) {
                int id = item.getId();
                String replaceUrl = Api.getInstance().getCommonProblem() + "?id=" +id ;
                // The raw title is passed here and may be null, unlike the shown text, which falls
                // back to "".
                H5Activity.launch(context, title,replaceUrl,false,"",null,true);
            }
        });
    }

}
