/*
 * Supplies the FAQ home screen with its pages. initFragmentList builds a new list holding fresh
 * latest, recommended and ranking fragments, in that fixed order, on every call.
 */
package com.talriria.tingche.mvp.presenter;

import com.talriria.tingche.baseLib.base.BaseFragment;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.mvp.view.FaqHomeView;
import com.talriria.tingche.ui.fragment.faqs.FaqsLatestFragment;
import com.talriria.tingche.ui.fragment.faqs.FaqsRankListFragment;
import com.talriria.tingche.ui.fragment.faqs.FaqsRecommendFragment;

import java.util.ArrayList;
import java.util.List;

public class FaqsHomePresenter extends BasePresenter<FaqHomeView> {

    /**
     * Calling it twice yields two separate sets of fragment instances.
     */
    public List<BaseFragment> initFragmentList() {
        List<BaseFragment> fragmentList = new ArrayList<>();
        fragmentList.add(FaqsLatestFragment.newInstance());
        fragmentList.add(FaqsRecommendFragment.newInstance());
        fragmentList.add(FaqsRankListFragment.newInstance());
        return fragmentList;
    }
}
