/*
 * Lets the user build a drug list for a prescription. Letter keys build a search string; each
 * change posts it to the order/search endpoint and shows the matching medicines in a horizontal
 * list. Picking a medicine opens a count picker, which adds a new entry at the top of the
 * chosen-drug list. initView reads the existing order either from a local LitePal row keyed by the
 * "num" extra (type "1") or from JSON carried in that same extra (type "2"). The finish key writes
 * the list and name back the same way: into the database for type "1", or into the result intent
 * for type "2". The typed letters and the highlighted keys are kept in two parallel lists that
 * every key handler updates together.
 */
package com.belvabex.doctor.controller.kaifang.adddrug;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belvabex.core.network.RestClient;
import com.belvabex.core.network.callback.IError;
import com.belvabex.core.network.callback.IFailure;
import com.belvabex.core.network.callback.ISuccess;
import com.belvabex.core.network.encryption.VO.ResponseVO;
import com.belvabex.doctor.R;
import com.belvabex.doctor.base.BaseActivity;
import com.belvabex.doctor.bean.ItemData;
import com.belvabex.doctor.bean.OrderDataBean;
import com.belvabex.doctor.controller.kaifang.adapter.YaoOrderAdapter;
import com.belvabex.doctor.controller.kaifang.adddrug.recyc.YaoDelegate;
import com.belvabex.doctor.controller.kaifang.adddrug.recyc.YaoHolder;
import com.belvabex.doctor.controller.kaifang.bean.ChuFangOrderBean;
import com.belvabex.doctor.controller.kaifang.bean.YaoBean;
import com.belvabex.doctor.controller.kaifang.takemode.TakeModeController;
import com.belvabex.doctor.encrypion.RequestBean;
import com.belvabex.doctor.encrypion.RequestEncrtpt;
import com.belvabex.doctor.recycler.BaseRecyclerAdapter;
import com.belvabex.doctor.recycler.OnItemClickLisener;
import com.belvabex.doctor.util.JSONObjectUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

/**
 * Implements YaoHolder.YaoData so that a tapped search result can call yaoData. The static
 * controller field also holds the instance set in initView.
 */
public class AddDrugController extends BaseActivity implements YaoHolder.YaoData{

    @Bind(R.id.controller_adddrug_back)
    ImageButton controllerAdddrugBack;
    @Bind(R.id.controller_adddrug_chufang_name)
    EditText controllerAdddrugChufangName;//处方名
    @Bind(R.id.adddrug_qx)
    TextView adddrugQx;//取消搜索
    @Bind(R.id.adddrug_a)
    TextView adddrugA;
    @Bind(R.id.adddrug_b)
    TextView adddrugB;
    @Bind(R.id.adddrug_c)
    TextView adddrugC;
    @Bind(R.id.adddrug_d)
    TextView adddrugD;
    @Bind(R.id.adddrug_e)
    TextView adddrugE;
    @Bind(R.id.adddrug_f)
    TextView adddrugF;
    @Bind(R.id.adddrug_g)
    TextView adddrugG;
    @Bind(R.id.adddrug_h)
    TextView adddrugH;
    @Bind(R.id.adddrug_i)
    TextView adddrugI;
    @Bind(R.id.adddrug_j)
    TextView adddrugJ;
    @Bind(R.id.adddrug_k)
    TextView adddrugK;
    @Bind(R.id.adddrug_l)
    TextView adddrugL;
    @Bind(R.id.adddrug_m)
    TextView adddrugM;
    @Bind(R.id.adddrug_n)
    TextView adddrugN;
    @Bind(R.id.adddrug_o)
    TextView adddrugO;
    @Bind(R.id.adddrug_p)
    TextView adddrugP;
    @Bind(R.id.adddrug_q)
    TextView adddrugQ;
    @Bind(R.id.adddrug_r)
    TextView adddrugR;
    @Bind(R.id.adddrug_s)
    TextView adddrugS;
    @Bind(R.id.adddrug_t)
    TextView adddrugT;
    @Bind(R.id.adddrug_u)
    TextView adddrugU;
    @Bind(R.id.adddrug_v)
    TextView adddrugV;
    @Bind(R.id.adddrug_w)
    TextView adddrugW;
    @Bind(R.id.adddrug_x)
    TextView adddrugX;
    @Bind(R.id.adddrug_y)
    TextView adddrugY;
    @Bind(R.id.adddrug_z)
    TextView adddrugZ;
    @Bind(R.id.controller_adddrug_yaodan_list)
    ListView controllerAdddrugYaodanList;//选好药的药单
    @Bind(R.id.controller_adddrug_ok)
    TextView controllerAdddrugOk;//完成
    @Bind(R.id.controller_adddrug_yao_recy)
    RecyclerView controllerAdddrugYaoRecy;
    @Bind(R.id.adddrug_sc)
    TextView adddrugSc;//删除最后一个搜索字母
    /**
     * Search results, each medicine wrapped in an ItemData. A successful search replaces the whole
     * list.
     */
    private ArrayList<Object> items;

    /**
     * Each letter key adds one entry here and one view to selectNameList. Backspace removes the
     * last of each, and clearing empties both, so index i in one list always matches index i in
     * the other.
     */
    private List<String> selectName=new ArrayList<>();//输入英文字母添加到list集合按字母搜索
    private List<TextView> selectNameList=new ArrayList<>();//输入英文字母添加到集合按改变背景
    /**
     * For type "1" this is the key of the order row. For type "2" it holds the whole order as a
     * JSON object, which initView parses into map.
     */
    private String num="";
    /**
     * Expected to be "1" or "2". initView calls equals on it, so the caller must pass the "type"
     * extra. adapter and dataList are created only for these two values, and both the picker and
     * the finish key rely on them.
     */
    private String type="";
    /**
     * Assigned only in initView, so it refers to the most recently created instance.
     */
    public static AddDrugController controller;
    /**
     * Filled from the stored "yaoList" string. New picks go in at index 0, so the newest drug is
     * listed first.
     */
    private List<ChuFangOrderBean.DetailBean> dataList;//药单中的药品list

    /**
     * Sets up the screen and loads the order to edit. Everything the later handlers need
     * (numberList, dataList, adapter and one of the two maps) is created here.
     */
    @Override
    public void initView() {
        super.initView();
        // The layout must be set before ButterKnife.bind, because binding looks up every @Bind id
        // in it and fails on any that is missing.
        setContentView(R.layout.controller_adddrug);
        ButterKnife.bind(this);
        controller=this;
        // Horizontal, so the search results scroll sideways in a single row.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        controllerAdddrugYaoRecy.setLayoutManager(linearLayoutManager);
        // numberList must exist before yaoData can open a count picker.
        initCountList();//初始化克数
        num=getIntent().getStringExtra("num");//取出订单num
        type=getIntent().getStringExtra("type");
        if (type.equals("1")){
            // Only the first row with this num is used. If no row matches, the order starts empty:
            // no fields and no drugs.
            List<OrderDataBean> beanList= DataSupport.where("num = ?",num).find(OrderDataBean.class);
            if (beanList!=null){
                // The stored data is a JSON object whose "yaoList" entry is itself a JSON string,
                // so it is parsed twice: first into a Map, then that string into a DetailBean
                // list. With the "{}" fallback there is no yaoList, and Gson returns null for a
                // null string, which the check below turns into an empty list.
                String data=beanList.size()>0?beanList.get(0).getData():"{}";
                // dataMat is kept so that the finish key can write the edited list and name back
                // into the same map, keeping the order's other entries.
                dataMat=new Gson().fromJson(data,Map.class);
                String yaoList=(String)dataMat.get("yaoList");
                Type types = new TypeToken<List<ChuFangOrderBean.DetailBean>>(){}.getType();
                dataList=new Gson().fromJson(yaoList,types);
                if (dataList==null){//没有药品数据时使用空列表
                    dataList=new ArrayList<>();
                }
                adapter=new YaoOrderAdapter();
                adapter.setActivity(getActivity());
                adapter.setList(dataList);
                controllerAdddrugYaodanList.setAdapter(adapter);//获取原先存过的药品数据
            }
        }else if (type.equals("2")){
            // For type "2" the num extra is the order JSON itself. It goes through the same
            // two-step parse as type "1", into map.
            map=new Gson().fromJson(num,Map.class);
            String yaoList=(String)map.get("yaoList");
            Type types = new TypeToken<List<ChuFangOrderBean.DetailBean>>(){}.getType();
            dataList=new Gson().fromJson(yaoList,types);
            if (dataList==null){//没有药品数据时使用空列表
                dataList=new ArrayList<>();
            }
            adapter=new YaoOrderAdapter();
            adapter.setActivity(getActivity());
            adapter.setList(dataList);
            controllerAdddrugYaodanList.setAdapter(adapter);//获取原先存过的药品数据
        }
        // When the name extra is present it prefills the name field; otherwise the field keeps its
        // layout value.
        if (getIntent().getStringExtra("name")!=null){
            controllerAdddrugChufangName.setText(getIntent().getStringExtra("name"));//获取处方名称
        }
    }
    //选择克数对话框OptionsPickerView用法
    private OptionsPickerView kSOptionsPickerView;

    /**
     * The count choices "1" to "99"; the picker's selected index maps back into this list.
     */
    private ArrayList<String> numberList;
    /**
     * Order map read from the database row on the type "1" path and written back on finish.
     */
    private Map dataMat;
    /**
     * Order map parsed from the num extra on the type "2" path and returned in the result intent.
     */
    private Map map;
    /**
     * The count choices are filled once; every picker built in initCountOptionPickerView reuses
     * this list.
     */
    private void initCountList() {
        // Counts run from 1 to 99 (i < 100) and are stored as strings for the picker, so each list
        // index is the count minus one.
        numberList=new ArrayList<>();
        for (int i=1;i<100;i++){
            numberList.add(i+"");
        }
    }

    /**
     * Builds and shows a new count picker each time it is called. The listener captures data, so
     * the entry it adds always describes the medicine that opened this picker.
     */
    public void initCountOptionPickerView(YaoBean.MedicinesBean data) {

        kSOptionsPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                ChuFangOrderBean.DetailBean bean=new ChuFangOrderBean.DetailBean();
                // options1 indexes numberList; for example, index 4 gives "5" and so a count of 5.
                // Only one wheel is set, so the other two positions are not read.
                bean.setMedicineCount(Integer.parseInt(numberList.get(options1)));
                // Fees come from getYuntongPrice and the unit price from getUnitPrice. Both are
                // copied from the medicine at the moment of selection.
                bean.setMedicineFees(data.getYuntongPrice());
                bean.setMedicineId(data.getId());
                bean.setMedicineName(data.getMedicineName());
                bean.setUnitPrice(data.getUnitPrice());

                // Inserted at index 0 so the latest pick is on top. There is no merge with an
                // earlier entry for the same medicine, so picking it twice gives two rows.
                dataList.add(0,bean);
                adapter.notifyDataSetChanged();

                //选其中一个进行 添加到list中，刷新list
                selectName.clear();
                // This also clears the search, and selectData sends a new request with an empty
                // key.
                selectData(null,selectName);//点击完后恢复原有样式
            }
        })
                .setContentTextSize(24)
                .setTitleText("选择克数/g")
                .setLineSpacingMultiplier(1.4f)
                .build();
        // Passing a single list gives the picker one wheel.
        kSOptionsPickerView.setPicker(numberList);
        kSOptionsPickerView.show();
    }

    /**
     * Created in initView only for types "1" and "2". The finish key reads its list to check that
     * at least one drug was added.
     */
    private YaoOrderAdapter adapter;

    @Override
    public void initData() {
        super.initData();


    }

    @Override
    public void initEvent() {
        super.initEvent();


    }

    /**
     * One handler for every bound key, told apart by view id. The order of the cases does not
     * matter.
     */
    @OnClick({R.id.controller_adddrug_back,
                R.id.adddrug_a,
                R.id.adddrug_b,
                R.id.adddrug_c,
                R.id.adddrug_d,
                R.id.adddrug_e,
                R.id.adddrug_f,
                R.id.adddrug_g,
                R.id.adddrug_h,
                R.id.adddrug_i,
                R.id.adddrug_j,
                R.id.adddrug_k,
                R.id.adddrug_l,
                R.id.adddrug_m,
                R.id.adddrug_n,
                R.id.adddrug_o,
                R.id.adddrug_p,
                R.id.adddrug_q,
                R.id.adddrug_r,
                R.id.adddrug_s,
                R.id.adddrug_t,
                R.id.adddrug_u,
                R.id.adddrug_v,
                R.id.adddrug_w,
                R.id.adddrug_x,
                R.id.adddrug_y,
                R.id.adddrug_z,
                R.id.controller_adddrug_ok,
                R.id.adddrug_qx,
                R.id.adddrug_sc})
    public void onViewClicked(View view) {
        switch (view.getId()) {


            case R.id.controller_adddrug_back://点击返回
                // Back finishes without calling setResult, so the caller receives RESULT_CANCELED
                // and nothing is saved.
                getActivity().finish();
                break;
            case R.id.controller_adddrug_ok://提交订单
                // Both the list and the trimmed name must be non-empty; otherwise a toast asks for
                // what is missing and the screen stays open. For example, a name of only spaces
                // trims to "" and is rejected.
                List<ChuFangOrderBean.DetailBean> list=adapter.getList();
                String recipeName=controllerAdddrugChufangName.getText().toString().trim();
                if (list.size()>0){
                    if (!recipeName.equals("")){
                        if (type.equals("1")){
                            // The map keeps its other entries, so only recipeName and yaoList
                            // change in the saved order.
                            dataMat.put("recipeName",recipeName);
                            String array =new Gson().toJson(dataList);//抽出list的数据转化成String，String再放入Map
                            dataMat.put("yaoList",array);

                            OrderDataBean bean=new OrderDataBean();
                            bean.setNum(num);
                            String data=new Gson().toJson(dataMat,Map.class);
                            bean.setData(data);
                            // updateAll rewrites the data of every row whose num matches, not only
                            // the first row read in initView.
                            bean.updateAll("num = ?",num);
                            // Result code 1 with no intent; the caller reads the saved order from
                            // the database.
                            setResult(1);
                            getActivity().finish();
                        }else if (type.equals("2")){
                            String array =new Gson().toJson(dataList);//抽出list的数据转化成String，String再放入Map
                            map.put("yaoList",array);
                            map.put("recipeName",recipeName);

                            // TakeModeController only names the intent's component. setResult does
                            // not start it; the caller receives the extras as this activity's
                            // result.
                            Intent intent=new Intent(getActivity(), TakeModeController.class);
                            String data=new Gson().toJson(map,Map.class);
                            // The caller gets the whole order as JSON under "map", plus the name
                            // again under "recipeName".
                            intent.putExtra("map",data);

                            intent.putExtra("recipeName",recipeName);//处方名称
                            setResult(1,intent);

                            getActivity().finish();
                        }
                    }else {
                        toast("请输入处方名称");
                    }
                }else {
                    toast("请添加药品");
                }
                break;
            case R.id.adddrug_a:
                // Every letter key does the same three steps: record the letter, record its key
                // view for later un-highlighting, then highlight and search. Tapping a letter
                // twice adds two entries; for example, a then a gives the key "aa".
                selectName.add("a");
                selectNameList.add(adddrugA);
                selectData(adddrugA,selectName);
                break;
            case R.id.adddrug_b:
                selectName.add("b");
                selectNameList.add(adddrugB);
                selectData(adddrugB,selectName);
                break;
            case R.id.adddrug_qx://清空后恢复原有样式
                selectName.clear();
                selectData(null,selectName);
                break;
            case R.id.adddrug_sc://点击删除一个搜索
                // With nothing typed there is no letter to remove, but the search is still
                // refreshed, with an empty key.
                if (selectName.size()>0){
                    selectName.remove(selectName.size()-1);
                }
                selectData(adddrugSc,selectName);
                break;
            case R.id.adddrug_c:
                selectName.add("c");
                selectNameList.add(adddrugC);
                selectData(adddrugC,selectName);
                break;
            case R.id.adddrug_d:
                selectName.add("d");
                selectNameList.add(adddrugD);
                selectData(adddrugD,selectName);
                break;
            case R.id.adddrug_e:
                selectName.add("e");
                selectNameList.add(adddrugE);
                selectData(adddrugE,selectName);
                break;
            case R.id.adddrug_f:
                selectName.add("f");
                selectNameList.add(adddrugF);
                selectData(adddrugF,selectName);
                break;
            case R.id.adddrug_g:
                selectName.add("g");
                selectNameList.add(adddrugG);
                selectData(adddrugG,selectName);
                break;
            case R.id.adddrug_h:
                selectName.add("h");
                selectNameList.add(adddrugH);
                selectData(adddrugH,selectName);
                break;
            case R.id.adddrug_i:
                selectName.add("i");
                selectNameList.add(adddrugI);
                selectData(adddrugI,selectName);
                break;
            case R.id.adddrug_j:
                selectName.add("j");
                selectNameList.add(adddrugJ);
                selectData(adddrugJ,selectName);
                break;
            case R.id.adddrug_k:
                selectName.add("k");
                selectNameList.add(adddrugK);
                selectData(adddrugK,selectName);
                break;
            case R.id.adddrug_l:
                selectName.add("l");
                selectNameList.add(adddrugL);
                selectData(adddrugL,selectName);
                break;
            case R.id.adddrug_m:
                selectName.add("m");
                selectNameList.add(adddrugM);
                selectData(adddrugM,selectName);
                break;
            case R.id.adddrug_n:
                selectName.add("n");
                selectNameList.add(adddrugN);
                selectData(adddrugN,selectName);
                break;
            case R.id.adddrug_o:
                selectName.add("o");
                selectNameList.add(adddrugO);
                selectData(adddrugO,selectName);
                break;
            case R.id.adddrug_p:
                selectName.add("p");
                selectNameList.add(adddrugP);
                selectData(adddrugP,selectName);
                break;
            case R.id.adddrug_q:
                selectName.add("q");
                selectNameList.add(adddrugQ);
                selectData(adddrugQ,selectName);
                break;
            case R.id.adddrug_r:
                selectName.add("r");
                selectNameList.add(adddrugR);
                selectData(adddrugR,selectName);
                break;
            case R.id.adddrug_s:
                selectName.add("s");
                selectNameList.add(adddrugS);
                selectData(adddrugS,selectName);
                break;
            case R.id.adddrug_t:
                selectName.add("t");
                selectNameList.add(adddrugT);
                selectData(adddrugT,selectName);
                break;
            case R.id.adddrug_u:
                selectName.add("u");
                selectNameList.add(adddrugU);
                selectData(adddrugU,selectName);
                break;
            case R.id.adddrug_v:
                selectName.add("v");
                selectNameList.add(adddrugV);
                selectData(adddrugV,selectName);
                break;
            case R.id.adddrug_w:
                selectName.add("w");
                selectNameList.add(adddrugW);
                selectData(adddrugW,selectName);
                break;
            case R.id.adddrug_x:
                selectName.add("x");
                selectNameList.add(adddrugX);
                selectData(adddrugX,selectName);
                break;
            case R.id.adddrug_y:
                selectName.add("y");
                selectNameList.add(adddrugY);
                selectData(adddrugY,selectName);
                break;
            case R.id.adddrug_z:
                selectName.add("z");
                selectNameList.add(adddrugZ);
                selectData(adddrugZ,selectName);
                break;
        }
    }

    /**
     * Updates the key styles in one of three cases, then always requests results for the current
     * letters. A letter view is highlighted; adddrugSc restores and drops the most recent key;
     * null restores every recorded key and empties the list.
     */
    private void selectData(TextView view, List selectName) {
        //按钮选中效果
        if (view!=null&&view!=adddrugSc){
            view.setBackgroundResource(R.drawable.drugs_zimu2_shape);
            view.setTextColor(Color.parseColor("#ffffff"));
        }else if(view==adddrugSc){
            // With no recorded key there is nothing to restore, so only the reload below runs.
            if (selectNameList.size()>0){
                selectNameList.get(selectNameList.size()-1).setBackgroundResource(R.drawable.drugs_zimu_shape);
                selectNameList.get(selectNameList.size()-1).setTextColor(Color.parseColor("#232323"));
                selectNameList.remove(selectNameList.size()-1);
            }
        }else {
            for (TextView letterView:selectNameList){
                letterView.setBackgroundResource(R.drawable.drugs_zimu_shape);
                letterView.setTextColor(Color.parseColor("#232323"));
            }
            selectNameList.clear();

        }
        //请求数据
        loaderYaoList();

    }
    /**
     * Joins the letters in order, for example b then a gives "ba", and posts the result under
     * "key" to order/search. Every key press sends its own request.
     */
    private void loaderYaoList() {
        JSONObjectUtil jsonObjectUtil=new JSONObjectUtil();

        String key="";
        for (String letter:selectName){
            key+=letter;
        }

        String raw=jsonObjectUtil.put("key",key).bunild(true);
        RestClient.sBuilder().loader(getActivity()).url("order/search")
                .raw(raw).success(new ISuccess() {
            @Override
            public void onSuccess(ResponseVO data) {
                // The response is decrypted first; a null result leaves the screen unchanged. Its
                // data is a JSON string, parsed into YaoBean.
                RequestBean requestBean= RequestEncrtpt.decrypt(data,getActivity(),true);
                if (requestBean!=null){
                    Gson gson=new Gson();
                    YaoBean bean=gson.fromJson((String) requestBean.getData(),YaoBean.class);
                    // When medicines is null the previous results stay on screen. Otherwise a new
                    // list and adapter replace them, even when the new list is empty.
                    if (bean.getMedicines()!=null){
                        items=new ArrayList<>();
                        for (int i=0;i<bean.getMedicines().size();i++){
                                // Every row carries the same type, YaoDelegate.LIST_TYEP, and
                                // wraps one medicine.
                                items.add(new ItemData(0,YaoDelegate.LIST_TYEP,bean.getMedicines().get(i)));
                        }
                        controllerAdddrugYaoRecy.setAdapter(new BaseRecyclerAdapter<Object>(items,
                                new YaoDelegate(),
                                new OnItemClickLisener() {
                                    // Row clicks are not handled here, and returning false leaves
                                    // long clicks unconsumed.
                                    @Override
                                    public void onClick(View view,Object bean) {
                                    }

                                    @Override
                                    public boolean onLongClick(View view, Object bean) {
                                        return false;
                                    }
                                }));
                    }
                }

            }

        }).failure(new IFailure() {
            @Override
            public void onFailure() {
                // A failed request only shows a network toast; the typed letters and old results
                // stay as they are.
                toast("请求超时,请检查网络!");
            }
        }).error(new IError() {
            @Override
            public void OnError(int code, String massage) {
                // An error response shows a different toast; the code and message are not shown to
                // the user.
                toast("链接失败!");
            }
        }).build().post();

    }

    /**
     * Called for a chosen search result: opens the count picker for that medicine and marks the
     * tapped view with department_shape_3. The mark stays until a later search sets a new adapter.
     */
    @Override
    public void yaoData(View v, YaoBean.MedicinesBean bean) {
        initCountOptionPickerView(bean);
        v.setBackgroundResource(R.drawable.department_shape_3);
    }
}
