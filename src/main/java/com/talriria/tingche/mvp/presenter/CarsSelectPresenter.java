/*
 * Sets up the car picker: a four-column grid of brand and type entries from DataUtils.getCarList,
 * sticky letter headers drawn by a NormalDecoration, and an index bar whose letters scroll the
 * grid to the first entry with that letter. One carList instance feeds the adapter, the header
 * names and the index lookup, so a position means the same entry in all three. Nothing is fetched
 * from the network.
 */
package com.talriria.tingche.mvp.presenter;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talriria.tingche.R;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.http.bean.dev.CarBrandBean;
import com.talriria.tingche.http.bean.dev.CarTypeBean;
import com.talriria.tingche.mvp.view.CarsSelectView;
import com.talriria.tingche.ui.adapter.CarsSelectListAdapter;
import com.talriria.tingche.utils.DataUtils;

import java.util.ArrayList;
import java.util.List;

import qdx.indexbarlayout.IndexLayout;
import qdx.stickyheaderdecoration.NormalDecoration;

public class CarsSelectPresenter extends BasePresenter<CarsSelectView> {

    /**
     * recyclerview初始化
     * @param recyclerview
     * @param indexBar
     */
    public void initRecyclerview(RecyclerView recyclerview, IndexLayout indexBar) {
        ArrayList<MultiItemEntity> carList = DataUtils.getCarList();
        CarsSelectListAdapter adapter = new CarsSelectListAdapter(carList);

        // Items of view type 1 take one column, so four fit per row; every other type spans the
        // full row.
        final GridLayoutManager layoutManager = new GridLayoutManager(recyclerview.getContext(), 4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //类型1占1列，其余占满一行
                int type = adapter.getItemViewType(position);
                return type == 1 ? 1 : layoutManager.getSpanCount();
            }
        });
        NormalDecoration decoration = new NormalDecoration() {
            // Negative positions get an empty header; otherwise the letter comes from
            // CarBrandBean.alphabet for item type 0 and CarTypeBean.alphabet for any other type.
            @Override
            public String getHeaderName(int pos) {
                //分类的 Name
                if (pos < 0) {
                    return "";
                }
                Log.d(TAG, "getHeaderName: " + pos);
                MultiItemEntity item = carList.get(pos);
                String headerName;
                if (item.getItemType() == 0) {
                    headerName = ((CarBrandBean) item).alphabet;
                } else {
                    headerName = ((CarTypeBean) item).alphabet;
                }
                return headerName;
            }
        };
        // Header colour is read from the application's resources rather than the RecyclerView's
        // context.
        decoration.setHeaderContentColor(TcApplication.getContxt().getResources().getColor(R.color.color_ee));
        recyclerview.addItemDecoration(decoration);

        recyclerview.setAdapter(adapter);
        recyclerview.setLayoutManager(layoutManager);
        //indexBar数据的初始化
        List<String> mDatas = new ArrayList<>();
        // Collects each distinct letter in list order, so the index bar lists letters as they
        // first appear, e.g. A, A, B, A gives [A, B].
        for (MultiItemEntity data : carList) {
            String tag;
            if (data.getItemType() == 0) {
                tag = ((CarBrandBean) data).alphabet;
            } else {
                tag = ((CarTypeBean) data).alphabet;
            }
            if (!mDatas.contains(tag)) {
                mDatas.add(tag);
            }
        }
        indexBar.setIndexBarHeightRatio(0.9f);
        indexBar.getIndexBar().
                setIndexsList(mDatas);
        indexBar.getIndexBar().setIndexChangeListener(index -> scrollToAlphabet(carList, layoutManager, index));
    }

    /**
     * Linear scan for the first item whose letter equals index, which is scrolled to the top with
     * offset 0; a letter not in the list leaves the position unchanged.
     */
    private static void scrollToAlphabet(ArrayList<MultiItemEntity> carList, GridLayoutManager layoutManager, String index) {
        for (int i = 0; i < carList.size(); i++) {
            MultiItemEntity info = carList.get(i);
            String tag;
            if (info.getItemType() == 0) {
                tag = ((CarBrandBean) info).alphabet;
            } else {
                tag = ((CarTypeBean) info).alphabet;
            }
            if (index.equals(tag)) {
                layoutManager.scrollToPositionWithOffset(i, 0);
                break;
            }
        }
    }
}
