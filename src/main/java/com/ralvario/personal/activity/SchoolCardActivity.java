/*
 * Lets the user view and edit a student record: init wires two list adapters and two pickers, then
 * loads the record from the server into the shared bean field and the form. Edits are written into
 * that bean, which stays null until the load succeeds, so the picker callbacks, the history
 * buttons and save return early before then. The education and study-time pickers set bean fields
 * directly. The study and exam histories are edited in child screens whose results replace the
 * bean's lists in onActivityResult, and save copies the remaining text fields into the bean before
 * sending it back.
 */
package com.ralvario.personal.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.BasePopupWindow;
import com.ralvario.base.recycle.BaseNormalAdapter;
import com.ralvario.base.recycle.BaseViewHolder;
import com.ralvario.base.recycle.CustomRecyclerView;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.ExamExprBean;
import com.ralvario.bean.SchoolCardBean;
import com.ralvario.bean.StudyExprBean;
import com.ralvario.bean.XueLiBean;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.utils.VerifyUtil;
import com.ralvario.widget.popupwindow.PopAllHour;
import com.ralvario.widget.popupwindow.PopXueLi;

import java.util.ArrayList;

public class SchoolCardActivity extends BaseActivity {

    /**
     * Request codes passed to startActivityForResult; onActivityResult compares against them to
     * tell which child screen returned, so the two must differ.
     */
    private final int STUDY=0;
    private final int EXAM=1;

    private BaseNormalAdapter<StudyExprBean> studyAdapter;
    private BaseNormalAdapter<ExamExprBean> examAdapter;
    private PopXueLi popXueLi;//学历选择
    private PopAllHour popHour;//学习时间选择

    /**
     * Server-loaded record that every edit is written into and that save sends back; null until
     * loadStudentInfo succeeds.
     */
    private SchoolCardBean bean;
    @BindView(R.id.realname)
    EditText realname;
    @BindView(R.id.identitycard)
    EditText identitycard;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.xueli)
    TextView xueli;
    @BindView(R.id.zhuanye)
    EditText zhuanye;
    @BindView(R.id.english)
    EditText english;
    @BindView(R.id.zhuanyelevel)
    EditText zhuanyelevel;
    @BindView(R.id.studytime)
    TextView studytime;
    @BindView(R.id.studyexpr_recycler)
    CustomRecyclerView studyexpr_recycler;
    @BindView(R.id.examexpr_recycler)
    CustomRecyclerView examexpr_recycler;
    @BindView(R.id.practiceexpr_content)
    EditText practiceexpr_content;

    @Override
    public int getContentView() {
        return R.layout.activity_school_card;
    }

    @Override
    public void init() {

        // Each adapter inflates one fixed row layout for every position and wraps it in the
        // matching inner holder, whose setContent fills the row.
        studyAdapter=new BaseNormalAdapter<StudyExprBean>(this) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View itemView) {
                return new StudyHolder(context, itemView);
            }
            @Override
            public int getCustomView(int position) {
                return R.layout.item_study_expr;
            }
        };
        studyexpr_recycler.setAdapter(studyAdapter);
        studyexpr_recycler.setDivider(10,0);

        examAdapter=new BaseNormalAdapter<ExamExprBean>(this) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View itemView) {
                return new ExamHolder(context, itemView);
            }
            @Override
            public int getCustomView(int position) {
                return R.layout.item_exam_expr;
            }
        };
        examexpr_recycler.setAdapter(examAdapter);
        examexpr_recycler.setDivider(10,0);


        //初始化学历选择弹窗
        popXueLi=new PopXueLi(context, getRootView(), new BasePopupWindow.OnPopClickListener<XueLiBean>() {
            @Override
            public void onItemClick(int position, XueLiBean result) {
                // Picks made before the record has loaded are dropped, since there is no bean to
                // store them in and save would not run anyway.
                if(bean==null){
                    return;
                }
                xueli.setText(result.getName());
                // The id and the display name are both stored; the load path shows getXueliName,
                // so the name has to stay in step with the id.
                bean.setXueli(result.getId());
                bean.setXueliName(result.getName());
            }
            @Override
            public void dismiss() {

            }
            @Override
            public void show() {

            }
        });

        //初始化学习时间选择弹窗
        popHour=new PopAllHour(context, getRootView(), new PopAllHour.OnWheelViewListener<PopAllHour.Hour>() {
            @Override
            public void onConfirmSelected(PopAllHour.Hour result) {
                if(bean==null){
                    return;
                }
                studytime.setText(result.getString());
                // Only result.hour is stored; the visible label comes from getString, and the load
                // path later shows getStudyTime as text.
                bean.setStudyTime(result.hour);
            }
        });

        service.loadStudentInfo(new RetrofitObserver<SchoolCardBean>(getRetrofitExampleInterface(),true) {
            @Override
            public void onSucess(SchoolCardBean model) {

                // Stored before the fields are filled, so the pickers and buttons start working as
                // soon as this callback runs.
                bean=model;

                realname.setText(model.getDecryptRealName());
                // Each setSelection moves the cursor to the end of the text just set; e.g. for an
                // 11-character phone the caret goes to index 11, so typing appends rather than
                // inserting at the start.
                realname.setSelection(realname.getText().length());
                identitycard.setText(model.getDecryptIdentityCard());
                identitycard.setSelection(identitycard.getText().length());
                phone.setText(model.getPhone());
                phone.setSelection(phone.getText().length());
                xueli.setText(model.getXueliName());
                zhuanye.setText(model.getZhuanye());
                zhuanye.setSelection(zhuanye.getText().length());
                english.setText(model.getEnglishLevel());
                english.setSelection(english.getText().length());
                zhuanyelevel.setText(model.getZhuanyeLevel());
                zhuanyelevel.setSelection(zhuanyelevel.getText().length());
                studytime.setText(model.getStudyTime());
                practiceexpr_content.setText(model.getPracticeExpr());
                practiceexpr_content.setSelection(practiceexpr_content.getText().length());
                // The lists held by the bean are handed to the adapters; onActivityResult later
                // replaces them in both places together.
                studyAdapter.setNewDatas(model.getStudyExprList());
                examAdapter.setNewDatas(model.getExamExprList());
            }

            @Override
            public void onFailure(String erro) {
                toast(erro);
            }
        });
    }

    /**
     * One handler for all five clickable views, dispatched on view id; the bindings file routes
     * each click here.
     */
    @OnClick({R.id.examexpr,R.id.studyexpr,R.id.save, R.id.xueli_ll, R.id.studytime_ll})
    public void OnClick(View view) {
        switch (view.getId()){
            case R.id.examexpr:
                if(bean==null){
                    return;
                }
                Intent intent2=new Intent(this, ExamExprActivity.class);
                // The current list goes to the child screen under the key datas, and the edited
                // list is expected back under the same key in onActivityResult.
                intent2.putExtra("datas",this.bean.getExamExprList());
                startActivityForResult(intent2,EXAM);
                break;
            case R.id.studyexpr:
                if(bean==null){
                    return;
                }
                Intent intent1=new Intent(this, StudyExprActivity.class);
                intent1.putExtra("datas",this.bean.getStudyExprList());
                startActivityForResult(intent1,STUDY);
                break;
            case R.id.xueli_ll:
                // The education options are fetched from the server on every tap and the picker is
                // shown only after they arrive; on failure only the error is toasted.
                service.loadByDictType(new RetrofitObserver<ArrayList<XueLiBean>>(getRetrofitExampleInterface(),true) {
                    @Override
                    public void onSucess(ArrayList<XueLiBean> model) {
                        popXueLi.show(model);
                    }
                    @Override
                    public void onFailure(String erro) {
                        toast(erro);
                    }
                });
                break;
            case R.id.studytime_ll:
                popHour.show();
                break;
            case R.id.save:
                final String phonestr = phone.getText().toString();
                final String identitycardstr = identitycard.getText().toString();
                // Validation runs before the bean check, id card then phone; the first failing
                // check ends the save with nothing sent.
                if(!VerifyUtil.verisfyidentityCard(this,identitycardstr)){
                    return;
                }
                if(!VerifyUtil.verisfyPhone(this,phonestr)){
                    return;
                }
                if(bean==null){
                    return;
                }
                // Only the typed fields are copied here; education, study time and both history
                // lists were already written to the bean by their pickers and child screens.
                bean.setDecryptRealName(realname.getText().toString());
                bean.setDecryptIdentityCard(identitycardstr);
                bean.setPhone(phonestr);
                bean.setZhuanye(zhuanye.getText().toString());
                bean.setEnglishLevel(english.getText().toString());
                bean.setZhuanyeLevel(zhuanyelevel.getText().toString());
                bean.setPracticeExpr(practiceexpr_content.getText().toString());

                // On success the screen closes after a toast; on failure it stays open with the
                // edits kept in the bean, so the user can retry.
                service.saveStudentInfo(bean,new RetrofitObserver(getRetrofitExampleInterface(),true) {
                    @Override
                    public void onSucess(Object model) {
                        toast("保存成功");
                        finish();
                    }
                    @Override
                    public void onFailure(String erro) {
                        toast(erro);
                    }
                });

                break;
        }
    }


    class StudyHolder extends BaseViewHolder<StudyExprBean>{
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.time)
        TextView time;

        public StudyHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(StudyExprBean itemBean, int position) {
            // Period shown as start and end joined by a dash, e.g. 2015 and 2019 give 2015-2019;
            // the two date strings are not reformatted.
            time.setText(itemBean.getStartDate()+"-"+itemBean.getEndDate());
            name.setText(itemBean.getSchoolName());
        }
    }

    class ExamHolder extends BaseViewHolder<ExamExprBean>{
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.name)
        TextView name;

        public ExamHolder(Context context, View itemView) {
            super(context, itemView);
        }
        @Override
        public void setContent(ExamExprBean itemBean, int position) {
            // Exam rows show the single exam date as given, next to the exam name.
            time.setText(itemBean.getExamDate());
            name.setText(itemBean.getExamName());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are taken only when the child screen returned RESULT_OK with data; any other
        // result code leaves the lists unchanged.
        if(resultCode==Activity.RESULT_OK){
           if(data!=null){
               if(requestCode==STUDY){
                   // The returned list replaces the bean's list and is then pushed to the adapter,
                   // so what is displayed and what save sends stay the same.
                   bean.setStudyExprList(((ArrayList<StudyExprBean>) data.getSerializableExtra("datas")));
                   studyAdapter.setNewDatas(bean.getStudyExprList());
               }else if(requestCode==EXAM){
                   bean.setExamExprList(((ArrayList<ExamExprBean>) data.getSerializableExtra("datas")));
                   examAdapter.setNewDatas(bean.getExamExprList());
               }
           }
        }
    }

    @Override
    public void onEventBusMain(EvenBusBean even) {

    }

}
