/*
 * Lets the user set how a prescription is prepared and taken (preparation type, specification,
 * dose count, oral or external use and advice), then posts the combined order to order/calc and
 * starts ChuFangWebController with the request and reply. The "type" extra picks the mode: "1"
 * loads and saves the order as JSON in a stored row keyed by the "num" extra, while "2" treats
 * "num" itself as the order JSON and keeps it in memory. The type grid sets the int type, which
 * decides which picker shouPicker builds and which checks the confirm button applies. Each picker
 * writes its choice into string fields that confirm copies into the order map. The prescription
 * name comes back from AddDrugController through onActivityResult and must be set before confirm
 * will post.
 */
package com.belvabex.doctor.controller.kaifang.takemode;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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
import com.belvabex.doctor.bean.OrderDataBean;
import com.belvabex.doctor.controller.kaifang.adapter.ChuFangAdapter;
import com.belvabex.doctor.controller.kaifang.adddrug.AddDrugController;
import com.belvabex.doctor.controller.kaifang.bean.ChuFangOrderBean;
import com.belvabex.doctor.controller.kaifang.web.ChuFangWebController;
import com.belvabex.doctor.encrypion.RequestBean;
import com.belvabex.doctor.encrypion.RequestEncrtpt;
import com.belvabex.doctor.ui.GridViewForScrollView;
import com.belvabex.doctor.util.DateUtils;
import com.belvabex.doctor.util.JSONObjectUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * initData uses views bound in initView, and initEvent uses adapters created in initData, so the
 * three must run in that order.
 */
public class TakeModeController extends BaseActivity {

    @Bind(R.id.controller_take_mode_back)
    ImageButton controllerTakeModeBack;
    @Bind(R.id.controller_take_mode_grid)
    GridViewForScrollView controllerTakeModeGrid;
    @Bind(R.id.controller_take_mode_gg_tv)
    TextView controllerTakeModeGgTv;
    @Bind(R.id.controller_take_mode_gg_lin)
    LinearLayout controllerTakeModeGgLin;
    @Bind(R.id.controller_take_mode_zf_tv)
    TextView controllerTakeModeZfTv;
    @Bind(R.id.controller_take_mode_zf_lin)
    LinearLayout controllerTakeModeZfLin;
    @Bind(R.id.controller_take_mode_jx_tv)
    TextView controllerTakeModeJxTv;
    @Bind(R.id.controller_take_mode_jx_lin)
    LinearLayout controllerTakeModeJxLin;
    @Bind(R.id.controller_take_mode_fyfs_grid)
    GridViewForScrollView controllerTakeModeFyfsGrid;
    @Bind(R.id.controller_take_mode_yizhu)
    EditText controllerTakeModeYizhu;
    @Bind(R.id.controller_take_mode_ok)
    TextView controllerTakeModeOk;
    /**
     * Each picker is rebuilt every time it opens; these four fields only keep the latest instance.
     */
    private OptionsPickerView tangOptionsPickerView;
    /**
     * Shared option lists: shouPicker and shouJiXingPicker replace them just before building a
     * picker, and the select callback reads them when the user confirms, so the lists in place
     * then must be the ones the picker shows.
     */
    private ArrayList<String> firstList;
    /**
     * Second-column options, indexed in step with firstList: secondList.get(i) holds the choices
     * offered under firstList.get(i).
     */
    private ArrayList<ArrayList<String>> secondList;
    /**
     * Labels for the type grid; the chosen position maps to type as 0→1, 1→-1, 2→2, 3→3, both in
     * initData and in initEvent.
     */
    private List<String> leixingList;
    /**
     * Labels for the take-mode grid; confirm reads the label at the adapter's selected position,
     * so that position must stay within these two entries.
     */
    private List<String> fangshiList;
    private OptionsPickerView gaoOptionsPickerView;
    private OptionsPickerView jXOptionsPickerView;
    private ChuFangAdapter fangSheAdapter;
    private ChuFangAdapter leiXingAdapter;
    @Bind(R.id.controller_take_mode_gg_num)
    TextView controllerTakeModeGgNum;
    private OptionsPickerView wanOptionsPickerView;
    /**
     * Value of the "type" extra, "1" or "2"; every branch calls equals on it, so the extra must be
     * present.
     */
    private String typeStr="";
    /**
     * In mode "1" the key of the stored OrderDataBean row; in mode "2" the order JSON itself,
     * replaced by the returned map JSON in onActivityResult.
     */
    private String num="";
    /**
     * Order data for mode "2", parsed from num; Gson parsing into a raw Map turns every number
     * into a Double.
     */
    private Map map;
    /**
     * Order data for mode "1", parsed from the stored row; confirm writes the chosen fields into
     * it and stores it back as JSON.
     */
    private Map dataMat;


    /**
     * Chosen dose count as text, "1" to "99"; empty means none chosen, and confirm refuses to go
     * on in both modes.
     */
    private String jiliang="";
    /**
     * Decoction specification: the bag-count label and the volume label joined into one string,
     * split back at character four in initData.
     */
    private String tjgg="";
    /**
     * Paste specification, one of the two sizes offered in shouPicker.
     */
    private String gfff="";
    /**
     * Pill kind and its size are chosen together; confirm for type 3 needs both non-empty.
     */
    private String wjlx="";
    private String wjgg="";
    /**
     * Prescription name; confirm refuses to post while it is null or empty. It is set only from
     * stored data or from AddDrugController's result.
     */
    private String recipeName;
    /**
     * Selected preparation type; starts as 1 to match the type grid's default position 0.
     */
    private int type=1;
    @Bind(R.id.controller_take_mode_tx_tv)
    TextView controllerTakeModeTxTv;


    /**
     * setContentView must come before ButterKnife.bind, because the binder looks up every required
     * id in the content view and fails if the layout is not set yet.
     */
    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.controller_take_mode);
        ButterKnife.bind(this);
    }

    /*膏方规格*/
    public void initGaoOptionPickerView() {//条件选择器初始化
        // Single-column picker: the callback uses only options1, storing the size in gfff and
        // showing it on the right while the left label goes back to its placeholder.
        gaoOptionsPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                gfff=firstList.get(options1);
                controllerTakeModeGgNum.setText(firstList.get(options1));
                controllerTakeModeGgTv.setText("规格");
            }
        }).setContentTextSize(24).setTitleText("选择规格")
                .build();

        // Reads firstList as filled by shouPicker for type 2, which has two entries.
        gaoOptionsPickerView.setPicker(firstList);
        gaoOptionsPickerView.show();
    }

    /*剂量*/
    public void initJxOptionPickerView() {//条件选择器初始化
        // The chosen dose is shown on the dose row and kept in jiliang; index 0 gives "1", because
        // shouJiXingPicker starts the list at 1.
        jXOptionsPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                jiliang=firstList.get(options1);
                controllerTakeModeJxTv.setText(firstList.get(options1));
            }
        }).setContentTextSize(24).setTitleText("选择剂量")
                .build();

        jXOptionsPickerView.setPicker(firstList);
        jXOptionsPickerView.show();
    }

    /*汤剂规格*/
    public void initTangOptionPickerView() {//条件选择器初始化
        // Two-column picker: options1 picks the bag count and option2 the volume inside
        // secondList.get(options1).
        tangOptionsPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tjgg=firstList.get(options1)+secondList.get(options1).get(option2);
                // tjgg keeps both labels joined, e.g. options1 = 1 and option2 = 2 give
                // firstList[1] + secondList[1][2], while the screen shows the count on the left
                // and the volume on the right; initData redoes this split with substring(4).
                controllerTakeModeGgNum.setText(secondList.get(options1).get(option2));
                controllerTakeModeGgTv.setText(firstList.get(options1));
            }
        })

                .setTitleText("选择规格")
                .build();

        tangOptionsPickerView.setPicker(firstList, secondList);
        tangOptionsPickerView.show();
    }

    /*五种丸*/
    public void initWanOptionPickerView() {//条件选择器初始化
        // Two-column picker for pills: options1 gives the pill kind in wjlx and option2 its size
        // in wjgg. They are kept apart rather than joined, and confirm stores them under
        // childRecipeType and specification.
        wanOptionsPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
               wjgg=secondList.get(options1).get(option2);
                wjlx=firstList.get(options1);
               controllerTakeModeGgNum.setText(secondList.get(options1).get(option2));
                controllerTakeModeGgTv.setText(firstList.get(options1));
            }
        })


                .setTitleText("选择规格")
                .build();

        // The secondList rows differ in length here (1, 3, 1, 2, 1), so the second column offers a
        // different number of sizes for each kind.
        wanOptionsPickerView.setPicker(firstList, secondList);
        wanOptionsPickerView.show();
    }

    /**
     * Both adapters are attached before either mode branch runs, so the setSelectedPosition calls
     * below act on adapters already shown.
     */
    @Override
    public void initData() {
        super.initData();
        num = getIntent().getStringExtra("num");
        typeStr = getIntent().getStringExtra("type");
        leixingList=new ArrayList<>();
        fangshiList=new ArrayList<>();

        leixingList.add("汤剂");
        leixingList.add("饮片");
        leixingList.add("膏方");
        leixingList.add("丸剂");
        fangshiList.add("内服");
        fangshiList.add("外服");
        leiXingAdapter=new ChuFangAdapter(leixingList);
        fangSheAdapter=new ChuFangAdapter(fangshiList);
        controllerTakeModeFyfsGrid.setAdapter(fangSheAdapter);
        controllerTakeModeGrid.setAdapter(leiXingAdapter);

        // Mode "1": restores every saved choice from the stored row, so reopening the screen shows
        // what was last stored under num.
        if (typeStr.equals("1")) {
            // LitePal query by num; only the first matching row is used.
            List<OrderDataBean> dataBeen = DataSupport.where("num = ?", num).find(OrderDataBean.class);
            if (dataBeen != null) {
                // With no stored row the order starts empty and shows the defaults below.
                String data = dataBeen.size() > 0 ? dataBeen.get(0).getData() : "{}";
                // Numbers in this map come back as Double, which is why age is later cast to
                // double before int.
                dataMat = new Gson().fromJson(data, Map.class);
                /*服用方式*/
                String patientTakeType = (String) dataMat.get("patientTakeType");
                // A missing take mode selects the first entry; any other unknown string leaves the
                // selection unchanged.
                if (patientTakeType==null||patientTakeType.equals("内服")) {
                    fangSheAdapter.setSelectedPosition(0);
                } else if (patientTakeType.equals("外服")) {
                    fangSheAdapter.setSelectedPosition(1);
                }

                /*类型*/
                String recipeType = (String) dataMat.get("recipeType");
                log(""+recipeType);

                // No stored type means a fresh order: select position 0 and show the spec row,
                // matching type 1.
                if (recipeType==null){
                    leiXingAdapter.setSelectedPosition(0);
                    type=1;
                    controllerTakeModeGgLin.setVisibility(View.VISIBLE);
                }else {
                    if (recipeType.equals("汤剂")){
                        // specification must hold at least four characters here, because the first
                        // four form the bag-count label, e.g. "每计2袋每袋50ml" splits into "每计2袋" and
                        // "每袋50ml".
                        String specification = (String) dataMat.get("specification");
                        tjgg=specification;
                        controllerTakeModeGgTv.setText(specification.substring(0,4));
                        controllerTakeModeGgNum.setText(specification.substring(4));
                        leiXingAdapter.setSelectedPosition(0);
                        type=1;
                        controllerTakeModeGgLin.setVisibility(View.VISIBLE);
                    }else if (recipeType.equals("饮片")){
                        // Pieces (type -1) take no specification, so the spec row is hidden and
                        // cannot open a picker.
                        leiXingAdapter.setSelectedPosition(1);
                        type=-1;
                        controllerTakeModeGgLin.setVisibility(View.GONE);
                    }else if (recipeType.equals("膏方")){
                        leiXingAdapter.setSelectedPosition(2);
                        type=2;
                        controllerTakeModeGgLin.setVisibility(View.VISIBLE);
                        // Paste stores a single label in specification, restored into gfff so
                        // confirm's check passes without picking again.
                        String specification = (String) dataMat.get("specification");
                        gfff=specification;
                        controllerTakeModeGgNum.setText(specification);
                    }else if (recipeType.equals("丸剂")){
                        leiXingAdapter.setSelectedPosition(3);
                        type=3;
                        controllerTakeModeGgLin.setVisibility(View.VISIBLE);
                        // Pills store kind and size under separate keys, restored into wjlx and
                        // wjgg.
                        wjlx=(String) dataMat.get("childRecipeType");
                        wjgg=(String) dataMat.get("specification");
                        controllerTakeModeGgTv.setText(wjlx);
                        controllerTakeModeGgNum.setText(wjgg);
                    }
                }
            }

            // Dose, advice and name are restored independently of the type; each one is applied
            // only when its key exists.
            String recipeNumber = (String) dataMat.get("recipeNumber");
            if (recipeNumber!=null){
                jiliang=recipeNumber;
                controllerTakeModeJxTv.setText(jiliang);
            }
            
            String patientAdvice = (String) dataMat.get("patientAdvice");
            if (patientAdvice!=null){
                controllerTakeModeYizhu.setText(patientAdvice+"");
            }
            // recipeName is also kept in the field, because confirm checks it before posting.
            recipeName = (String) dataMat.get("recipeName");
            if (recipeName!=null){
                controllerTakeModeZfTv.setText(recipeName+"");
            }

        } else if (typeStr.equals("2")) {
            // Mode "2": num carries the order JSON, so nothing is read from storage; the screen
            // starts at the decoction defaults with the price tip hidden.
            map = new Gson().fromJson(num, Map.class);
            leiXingAdapter.setSelectedPosition(0);
            type=1;
            controllerTakeModeGgLin.setVisibility(View.VISIBLE);
            controllerTakeModeTxTv.setVisibility(View.INVISIBLE);
        }


    }

    /**
     * In both listeners notifyDataSetChanged follows setSelectedPosition so the grid redraws with
     * the new highlight.
     */
    @Override
    public void initEvent() {
        super.initEvent();
        controllerTakeModeFyfsGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                fangSheAdapter.setSelectedPosition(position);
                fangSheAdapter.notifyDataSetChanged();
            }
        });

        controllerTakeModeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Changing type clears all four specification fields, so a spec chosen under one
                // type can never pass confirm's check for another; the labels return to their
                // placeholders.
                tjgg="";
                gfff="";
                wjgg="";
                wjlx="";
                leiXingAdapter.setSelectedPosition(position);
                leiXingAdapter.notifyDataSetChanged();
                controllerTakeModeGgNum.setText("选择规格");
                controllerTakeModeGgTv.setText("规格");
                // The tip line shows pricing text only for paste and pills; for decoctions and
                // pieces it is INVISIBLE and keeps its space, while the spec row is GONE only for
                // pieces.
                switch (position) {
                    case 0:
                        type=1;
                        controllerTakeModeGgLin.setVisibility(View.VISIBLE);
                        controllerTakeModeTxTv.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        type=-1;
                        controllerTakeModeGgLin.setVisibility(View.GONE);
                        controllerTakeModeTxTv.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        type=2;
                        controllerTakeModeGgLin.setVisibility(View.VISIBLE);
                        controllerTakeModeTxTv.setVisibility(View.VISIBLE);
                        controllerTakeModeTxTv.setText("提示：150元/料（不含辅料、饴糖、蜂蜜、麦芽糖另计入价格列表）");
                        break;
                    case 3:
                        type=3;
                        controllerTakeModeGgLin.setVisibility(View.VISIBLE);
                        controllerTakeModeTxTv.setVisibility(View.VISIBLE);
                        controllerTakeModeTxTv.setText("提示：按处方重量计，每1千克100元，不足1千克按1千克计算。1千克以上，每100克加收10元");
                        break;
                }
            }
        });

    }

    /**
     * One handler for the five clickable views, told apart by id.
     */
    @OnClick({R.id.controller_take_mode_back, R.id.controller_take_mode_gg_lin, R.id.controller_take_mode_zf_lin, R.id.controller_take_mode_jx_lin, R.id.controller_take_mode_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.controller_take_mode_back:
                getActivity().finish();
                break;
            case R.id.controller_take_mode_gg_lin:
                // Opens the spec picker for the current type; type -1 matches no case in
                // shouPicker, and its row is hidden anyway.
                shouPicker();
                break;
            case R.id.controller_take_mode_zf_lin:
                if (typeStr.equals("1")) {
                    Intent intent=new Intent(getActivity(), AddDrugController.class);
                    // The name row shows "选择" until a name is chosen; that placeholder is sent on
                    // as an empty name.
                    String name = controllerTakeModeZfTv.getText().toString().trim();
                    if (name.equals("选择")){
                        intent.putExtra("name","");
                    }else {
                        intent.putExtra("name",name);
                    }
                    // Mode "1" passes the key, the mode and the whole current order JSON; results
                    // come back through onActivityResult with request code 1.
                    intent.putExtra("num", num);
                    intent.putExtra("type", typeStr);
                    String data = new Gson().toJson(dataMat, Map.class);
                    intent.putExtra("json", data);
                    startActivityForResult(intent,1);
                    log(data);
                } else if (typeStr.equals("2")) {

                    // Mode "2" passes the order JSON under "num", matching how this screen
                    // received it.
                    Intent intent = new Intent(getActivity(), AddDrugController.class);
                    intent.putExtra("type", typeStr);
                    String data = new Gson().toJson(map, Map.class);
                    intent.putExtra("num", data);
                    String name = controllerTakeModeZfTv.getText().toString().trim();
                    if (name.equals("选择")){
                        intent.putExtra("name","");
                    }else {
                        intent.putExtra("name",name);
                    }
                    startActivityForResult(intent,1);
                }

                break;
            case R.id.controller_take_mode_jx_lin:
                shouJiXingPicker();
                break;
            // Confirm checks the dose first, then the specification for the type, then the
            // prescription name, and only after all three posts to order/calc.
            case R.id.controller_take_mode_ok:
                String yizhu = controllerTakeModeYizhu.getText().toString().trim();
                // Take mode is read at the adapter's selected position, 0 or 1 as set in initData
                // or initEvent.
                String fangshi=fangshiList.get(fangSheAdapter.getSelectedPosition());

                if (typeStr.equals("1")){
                    if (!jiliang.equals("")) {
                        //1汤剂 2膏方 -1 饮片 3丸剂
                        OrderDataBean orderDataBean=null;
                        // Each case writes its keys into dataMat and rewrites the stored row;
                        // orderDataBean stays null when a check fails, which skips the request
                        // below.
                        switch (type) {
                            case -1:
                                dataMat.put("recipeType", "饮片");
                                dataMat.put("patientTakeType", fangshi);
                                dataMat.put("patientAdvice", yizhu);
                                dataMat.put("recipeNumber", jiliang);
                                orderDataBean = new OrderDataBean();
                                orderDataBean.setNum(num);

                                String json = new Gson().toJson(dataMat, Map.class);
                                orderDataBean.setData(json);
                                // updateAll rewrites the rows matching num with the new JSON; this
                                // happens before the name check, so choices are stored even when
                                // posting is refused.
                                orderDataBean.updateAll("num = ?", num);

                                break;
                            case 1:
                                if (!tjgg.equals("")) {
                                    dataMat.put("recipeType", "汤剂");
                                    dataMat.put("patientTakeType", fangshi);
                                    dataMat.put("patientAdvice", yizhu);
                                    dataMat.put("recipeNumber", jiliang);
                                    dataMat.put("specification", tjgg);
                                    orderDataBean = new OrderDataBean();
                                    orderDataBean.setNum(num);

                                    String json2 = new Gson().toJson(dataMat, Map.class);
                                    orderDataBean.setData(json2);
                                    orderDataBean.updateAll("num = ?", num);
                                } else {
                                    toast("请选择规格");
                                }
                                break;
                            case 2:
                                if (!gfff.equals("")) {
                                    dataMat.put("recipeType", "膏方");
                                    dataMat.put("patientTakeType", fangshi);
                                    dataMat.put("patientAdvice", yizhu);
                                    dataMat.put("recipeNumber", jiliang);
                                    dataMat.put("specification", gfff);
                                    orderDataBean = new OrderDataBean();
                                    orderDataBean.setNum(num);

                                    String json3 = new Gson().toJson(dataMat, Map.class);
                                    orderDataBean.setData(json3);
                                    orderDataBean.updateAll("num = ?", num);
                                } else {
                                    toast("请选择规格");
                                }
                                break;
                            case 3:
                                // Pills need both kind and size before anything is stored.
                                if (!wjgg.equals("") && !wjlx.equals("")) {
                                    dataMat.put("recipeType", "丸剂");
                                    dataMat.put("patientTakeType", fangshi);
                                    dataMat.put("patientAdvice", yizhu);
                                    dataMat.put("recipeNumber", jiliang);
                                    dataMat.put("specification", wjgg);
                                    dataMat.put("childRecipeType", wjlx);
                                    orderDataBean = new OrderDataBean();
                                    orderDataBean.setNum(num);

                                    String json4 = new Gson().toJson(dataMat, Map.class);
                                    orderDataBean.setData(json4);
                                    orderDataBean.updateAll("num = ?", num);
                                } else {
                                    toast("请选择类型和规格");
                                }
                                break;
                        }
                        // Non-null only after one of the cases above stored the order.
                        if (orderDataBean!=null) {
                            if (recipeName==null||recipeName.equals("")){
                                toast("请先开电子处方");
                               return;
                            }

                            JSONObjectUtil jsonObjectUtil = new JSONObjectUtil();
                            JSONObject record = new JSONObject();
                            try {
                                record.put("name", dataMat.get("name"));
                                record.put("gender", dataMat.get("gender"));
                                // age is a Double in the Gson map; it is truncated to int before
                                // DateUtils.getBirthTime, e.g. 35.0 becomes 35.
                                double age = (double) dataMat.get("age");
                                record.put("birthTime", DateUtils.getBirthTime((int) age));
                                // yaoList is kept as a JSON string inside the order map, so it is
                                // parsed a second time into typed DetailBean objects; it must be
                                // present, since the loop reads its size.
                                String yaoliststr = (String) dataMat.get("yaoList");
                                Type lType = new TypeToken<List<ChuFangOrderBean.DetailBean>>() {
                                }.getType();
                                Gson gson = new Gson();
                                List<ChuFangOrderBean.DetailBean> yaoLists = gson.fromJson(yaoliststr, lType);

                                JSONArray array = new JSONArray();
                                // Copies the five fields of each drug entry into the request's
                                // detail array, keeping list order.
                                for (int i = 0; i < yaoLists.size(); i++) {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("medicineId", yaoLists.get(i).getMedicineId());
                                    jsonObject.put("unitPrice", yaoLists.get(i).getUnitPrice());
                                    jsonObject.put("medicineCount", yaoLists.get(i).getMedicineCount());
                                    jsonObject.put("medicineFees", yaoLists.get(i).getMedicineFees());
                                    jsonObject.put("medicineName", yaoLists.get(i).getMedicineName());
                                    array.put(jsonObject);
                                }
                                // The body takes patient and order fields straight from dataMat,
                                // including the values just written, plus reserveNum set to num.
                                String raw = jsonObjectUtil.put("type", 1).put("reserveNum", num).
                                        put("hospitalId", dataMat.get("hospitalId")).
                                        put("userId", dataMat.get("userId")).
                                        put("recordId", dataMat.get("recordId")).//传
                                        put("patientAllergy", dataMat.get("patientAllergy")).//传
                                        put("patientDiagnose", dataMat.get("patientDiagnose")).//传
                                        put("addFees", dataMat.get("addFees")).//传
                                        put("patientAdvice", dataMat.get("patientAdvice")).//传
                                        put("patientTakeType", dataMat.get("patientTakeType")).//传
                                        put("recipeName", dataMat.get("recipeName")).//传
                                        put("recipeNumber", dataMat.get("recipeNumber")).
                                        put("recipeType", dataMat.get("recipeType")).
                                        put("childRecipeType", dataMat.get("childRecipeType")).
                                        put("specification", dataMat.get("specification")).
                                        put("detail", array).put("record",record).bunild(true);

                                RestClient.sBuilder().loader(getActivity()).url("order/calc").raw(raw)
                                        .success(new ISuccess() {
                                            @Override
                                            public void onSuccess(ResponseVO data) {
                                                // The reply is passed through
                                                // RequestEncrtpt.decrypt; a null result opens
                                                // nothing and shows no message here.
                                                RequestBean bean = RequestEncrtpt.decrypt(data, getActivity(), true);
                                                if (bean != null) {
                                                    // Passes on the order JSON, the exact request body
                                                    // and the decrypted reply data, so the next screen
                                                    // has both what was sent and what came back.
                                                    Intent intent = new Intent(getActivity(), ChuFangWebController.class);

                                                    String json = new Gson().toJson(dataMat, Map.class);
                                                    intent.putExtra("json", json);
                                                    intent.putExtra("raw", raw);
                                                    intent.putExtra("json_1", (String) bean.getData());
                                                    intent.putExtra("num", num);
                                                    intent.putExtra("typeStr", typeStr);

                                                    startActivity(intent);
                                                }

                                            }
                                        }).failure(new IFailure() {
                                    @Override
                                    public void onFailure() {
                                        toast("请求超时，请检查网络");
                                    }
                                }).error(new IError() {
                                    @Override
                                    public void OnError(int code, String massage) {
                                        toast("链接失败");
                                    }
                                }).build().post();

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                    } else {
                        toast("请选择剂量");
                    }
                }else if (typeStr.equals("2")){
                    // Mode "2" keeps everything in map; one flag per type records which case
                    // passed its check, standing in for the stored-row result of mode "1".
                    boolean yp = false;
                    boolean tj = false;
                    boolean gf = false;
                    boolean wj = false;
                    if (!jiliang.equals("")) {
                        //1汤剂 2膏方 -1 饮片 3丸剂
                        switch (type) {
                            case -1:
                                map.put("recipeType", "饮片");
                                map.put("patientTakeType", fangshi);
                                map.put("patientAdvice", yizhu);
                                map.put("recipeNumber", jiliang);
                                yp = true;
                                break;
                            case 1:
                                if (!tjgg.equals("")) {
                                    map.put("recipeType", "汤剂");
                                    map.put("patientTakeType", fangshi);
                                    map.put("patientAdvice", yizhu);
                                    map.put("recipeNumber", jiliang);
                                    map.put("specification", tjgg);
                                    tj = true;
                                } else {
                                    toast("请选择规格");
                                }
                                break;
                            case 2:
                                if (!gfff.equals("")) {
                                    map.put("recipeType", "膏方");
                                    map.put("patientTakeType", fangshi);
                                    map.put("patientAdvice", yizhu);
                                    map.put("recipeNumber", jiliang);
                                    map.put("specification", gfff);
                                    gf = true;
                                } else {
                                    toast("请选择规格");
                                }
                                break;
                            case 3:
                                if (!wjgg.equals("") && !wjlx.equals("")) {
                                    map.put("recipeType", "丸剂");
                                    map.put("patientTakeType", fangshi);
                                    map.put("patientAdvice", yizhu);
                                    map.put("recipeNumber", jiliang);
                                    map.put("specification", wjgg);
                                    map.put("childRecipeType", wjlx);
                                    wj = true;
                                } else {
                                    toast("请选择类型和规格");
                                }
                                break;
                        }
                        // Any flag set means the check for the chosen type passed and map holds
                        // the new values.
                        if (yp || gf || tj || wj) {
                            if (recipeName==null||recipeName.equals("")){
                                toast("请先开电子处方");
                                return;
                            }
                            JSONObjectUtil jsonObjectUtil = new JSONObjectUtil();
                            JSONObject record = new JSONObject();

                            try {
                                // Mode "2" maps carry patient data under record-prefixed keys;
                                // recordBirthTime is already a birth time and is only cast from
                                // Double to int.
                                record.put("name", map.get("recordName"));
                                record.put("gender", map.get("recordGender"));
                                double birthTime = (double) map.get("recordBirthTime");
                                record.put("birthTime", (int) birthTime);
                                String yaoliststr = (String) map.get("yaoList");
                                Type lType = new TypeToken<List<ChuFangOrderBean.DetailBean>>() {
                                }.getType();
                                Gson gson = new Gson();
                                List<ChuFangOrderBean.DetailBean> yaoLists = gson.fromJson(yaoliststr, lType);

                                JSONArray array = new JSONArray();
                                for (int i = 0; i < yaoLists.size(); i++) {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("medicineId", yaoLists.get(i).getMedicineId());
                                    jsonObject.put("unitPrice", yaoLists.get(i).getUnitPrice());
                                    jsonObject.put("medicineCount", yaoLists.get(i).getMedicineCount());
                                    jsonObject.put("medicineFees", yaoLists.get(i).getMedicineFees());
                                    jsonObject.put("medicineName", yaoLists.get(i).getMedicineName());
                                    array.put(jsonObject);
                                }
                                // Unlike mode "1", no reserveNum, hospitalId, userId or recordId
                                // is sent, and recipeName comes from the field set by
                                // onActivityResult.
                                String raw = jsonObjectUtil.
                                        put("type", 1).
                                        put("patientAllergy", map.get("patientAllergy")).//传
                                        put("patientDiagnose", map.get("patientDiagnose")).//传
                                        put("addFees", map.get("addFees")).//传
                                        put("patientAdvice", map.get("patientAdvice"))//传
                                        .put("patientTakeType", map.get("patientTakeType")).//传
                                                put("recipeName", recipeName).//传
                                                put("recipeNumber", map.get("recipeNumber")).
                                                put("recipeType", map.get("recipeType")).
                                                put("childRecipeType", map.get("childRecipeType")).
                                                put("specification", map.get("specification")).
                                                put("detail", array).
                                                put("record", record).//传
                                                bunild(true);

                                log(raw);
                                RestClient.sBuilder().loader(getActivity()).url("order/calc").raw(raw)
                                        .success(new ISuccess() {
                                            @Override
                                            public void onSuccess(ResponseVO data) {
                                                RequestBean bean = RequestEncrtpt.decrypt(data, getActivity(), true);
                                                if (bean != null) {
                                                    Intent intent = new Intent(getActivity(), ChuFangWebController.class);

                                                    // map is serialized after the confirm writes, so the
                                                    // next screen gets the chosen type, dose and
                                                    // specification.
                                                    String json = new Gson().toJson(map, Map.class);
                                                    intent.putExtra("json", json);
                                                    intent.putExtra("raw", raw);
                                                    intent.putExtra("json_1", (String) bean.getData());
                                                    intent.putExtra("num", num);
                                                    intent.putExtra("typeStr", typeStr);

                                                    startActivity(intent);
                                                }

                                            }
                                        }).failure(new IFailure() {
                                    @Override
                                    public void onFailure() {
                                        toast("请求超时，请检查网络");
                                    }
                                }).error(new IError() {
                                    @Override
                                    public void OnError(int code, String massage) {
                                        toast("链接失败");
                                    }
                                }).build().post();

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        }

                    } else {
                        toast("请选择剂量");
                    }
                }
                break;
        }
    }

    /**
     * Switches on resultCode, not requestCode: only a result code of 1 is handled, and any other
     * code leaves the screen unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode){
            case 1:
                if (typeStr.equals("1")){
                    // Mode "1" re-reads the stored row, so dataMat and recipeName pick up whatever
                    // was stored under num while the other screen was open.
                    List<OrderDataBean> dataBeen = DataSupport.where("num = ?", num).find(OrderDataBean.class);
                    if (dataBeen!=null&&dataBeen.size()>0) {
                        OrderDataBean orderDataBean = dataBeen.get(0);
                        String data1 = orderDataBean.getData();
                        dataMat = new Gson().fromJson(data1, Map.class);
                        recipeName=(String) dataMat.get("recipeName");
                        controllerTakeModeZfTv.setText((String) dataMat.get("recipeName"));
                    }
                }else if (typeStr.equals("2")){
                    // Mode "2" takes the name and the updated order JSON from the result intent,
                    // so data must be non-null here; num is overwritten with that JSON so it keeps
                    // holding the current order.
                    controllerTakeModeZfTv.setText(data.getStringExtra("recipeName"));
                    recipeName=data.getStringExtra("recipeName");
                    num=data.getStringExtra("map");
                    map=new Gson().fromJson(num,Map.class);
                }

                break;
        }

    }

    /**
     * Dose options run from "1" to "99": the loop stops before 100, giving 99 entries.
     */
    private void shouJiXingPicker() {
        firstList = new ArrayList<>();
        for (int i = 1; i < 100; i++) {
            firstList.add(i + "");
        }
        initJxOptionPickerView();
    }

    /**
     * Fills firstList and secondList for the current type, then opens the matching picker; the
     * lists must be set first because the picker and its callback read these fields. Type -1
     * matches no case and opens nothing.
     */
    private void shouPicker() {
        switch (type) {
            case 1:
                ArrayList<String> shui = new ArrayList<>();
                ArrayList<String> da= new ArrayList<>();
                firstList = new ArrayList<>();
                secondList = new ArrayList<>();
                // Two bag counts, each offering the same six volumes, kept in two separate but
                // equal lists.
                firstList.add("每计2袋");
                firstList.add("每计3袋");
                shui.add("每袋50ml");
                shui.add("每袋100ml");
                shui.add("每袋150ml");
                shui.add("每袋200ml");
                shui.add("每袋250ml");
                shui.add("每袋300ml");
                secondList.add(shui);
                da.add("每袋50ml");
                da.add("每袋100ml");
                da.add("每袋150ml");
                da.add("每袋200ml");
                da.add("每袋250ml");
                da.add("每袋300ml");
                secondList.add(da);
                initTangOptionPickerView();
                break;
            case 2:
                // Paste offers two sizes in a single column, so secondList is left as it was.
                firstList = new ArrayList<>();
                firstList.add("20g");
                firstList.add("25g");
                initGaoOptionPickerView();
                break;
            case 3:
                firstList = new ArrayList<>();
                secondList = new ArrayList<>();
                // Five pill kinds; each secondList row added below lines up with these by index,
                // e.g. index 1 offers three sizes.
                firstList.add("水蜜丸");
                firstList.add("大蜜丸");
                firstList.add("小蜜丸");
                firstList.add("浓缩丸");
                firstList.add("水丸");
                ArrayList<String> wu= new ArrayList<>();
                ArrayList<String> tiao= new ArrayList<>();
                ArrayList<String> xiao= new ArrayList<>();
                ArrayList<String> nong= new ArrayList<>();
                ArrayList<String> sw= new ArrayList<>();
                wu.add("无");
                secondList.add(wu);

                tiao.add("3g");
                tiao.add("6g");
                tiao.add("9g");
                secondList.add(tiao);

                xiao.add("直径6毫米");
                secondList.add(xiao);

                nong.add("直径3毫米");
                nong.add("直径6毫米");
                secondList.add(nong);

                sw.add("无");
                secondList.add(sw);

                initWanOptionPickerView();
                break;
        }
    }
}
