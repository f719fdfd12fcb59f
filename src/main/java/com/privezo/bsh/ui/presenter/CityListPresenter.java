/*
 * Requests the city list and, on a 200 reply, regroups the cities by their letter field into one
 * flat list of rows for an alphabetical index. getCityList subscribes through IndexModule, and
 * onNext hands the reply to dataSplit. dataSplit builds three things: the rows, the ordered
 * letters and each letter's first row. It passes all three to ICityView.updateData in a single
 * call. A request error shows only a fixed toast, and null or non-200 replies are dropped with no
 * feedback.
 */
package com.privezo.bsh.ui.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.privezo.bsh.entity.resbean.CityListBean;
import com.privezo.bsh.entity.resbean.RecycleViewItemData;
import com.privezo.bsh.module.IndexModule;
import com.privezo.bsh.ui.base.BasePresenter;
import com.privezo.bsh.ui.view.ICityView;
import com.privezo.bsh.utils.ToastUtils;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CityListPresenter extends BasePresenter<ICityView> {

    private IndexModule indexModule;

    public CityListPresenter(Activity mContext,ICityView mView){
        super(mContext,mView);

        indexModule=new IndexModule(mContext);

    }
    /**
     * No onLoading/onLoadinged pair wraps this request, so the reply arrives with no loading state
     * shown or cleared.
     */
    public void getCityList() {
        indexModule.reqCityList(new DisposableObserver<CityListBean>() {
            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast("当前城市未开通！");
            }

            @Override
            public void onComplete() {
                Logger.d("Request is End");
            }

            @Override
            public void onNext(CityListBean cityListBean) {
                Logger.json(new Gson().toJson(cityListBean));
                // A null reply is logged as JSON by Gson and then ignored.
                if(cityListBean==null) return ;
                if (200==cityListBean.getCode()){
                    dataSplit(cityListBean);
                }
            }
        });
    }

    // Groups cities by letter, flattens them into list items and records each letter's list position
    private void dataSplit(CityListBean cityListBean){

        List<CityListBean.DataBean> list= cityListBean.getData();
        // TreeMap keeps the letter keys in String natural order, which is what makes the later
        // loop emit groups alphabetically. Cities sharing a letter collect in one list in the
        // order the reply gave them.
        Map<String, List<CityListBean.DataBean>> dataBeanMap=new TreeMap<>();

        for (CityListBean.DataBean dataBean:list){
            if (dataBeanMap.containsKey(dataBean.getLetter())){
                dataBeanMap.get(dataBean.getLetter()).add(dataBean);
            }else {
                List<CityListBean.DataBean> cityS=new ArrayList<>();
                cityS.add(dataBean);
                dataBeanMap.put(dataBean.getLetter(),cityS);
            }
        }

        List<RecycleViewItemData> recycleViewItemDataList=new ArrayList<>();

        List<String> letters=new ArrayList<>();


        Map<String,Integer> letterPositions=new HashMap<>();

        // The 定位 row always sits at position 0 with row type 1 and an empty DataBean, so every
        // city row starts at position 1 or later.
        letters.add("定位");
        recycleViewItemDataList.add(new RecycleViewItemData(new CityListBean.DataBean(),1));
        letterPositions.put("定位",0);

        // Letters come out in alphabetical order, and their groups with them.
        for (Map.Entry<String,List<CityListBean.DataBean>> entry:dataBeanMap.entrySet()){
            letters.add(entry.getKey());
            List<CityListBean.DataBean> cities=entry.getValue();

            for (int i=0;i<cities.size();i++){
                CityListBean.DataBean dataBean=cities.get(i);
                // only the first city of a group keeps its letter
                if (i!=0){
                    // This writes into the reply's own DataBean objects, so the original letters
                    // of later cities are not kept anywhere after dataSplit.
                    dataBean.setLetter("");
                }
                // City rows use type 2, which keeps them apart from the type 1 row added first.
                recycleViewItemDataList.add(new RecycleViewItemData(dataBean,2));
            }
            // The letter maps to its group's first row: with "定位" at 0 and a first group of three
            // cities in rows 1 to 3, that letter maps to 1.
            letterPositions.put(entry.getKey(),recycleViewItemDataList.size()-cities.size());
        }
        // Every entry in letters has a matching key in letterPositions, because both are filled
        // together in each loop pass and for 定位.
        mView.updateData(recycleViewItemDataList,letters,letterPositions);
    }
}
