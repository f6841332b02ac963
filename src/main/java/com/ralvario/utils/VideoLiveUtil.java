/*
 * Wraps a generic RecyclerView adapter for course lists of video or live course beans, supplying
 * the adapter, its row holder and its click handling. A caller first runs setMoreAdapter or
 * setNormalAdapter; both create the adapter with the same row holder and then attach the shared
 * click listener through initAdapter. The data and load-state methods only forward to that
 * adapter, so calling them before either setup method dereferences a null adapter. Clicks on live
 * beans start playback, book the course or open details, and clicks on video beans open video
 * details.
 */
package com.ralvario.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gensee.util.GenseeParameterUtils;
import com.ralvario.R;
import com.ralvario.base.MyApplication;
import com.ralvario.base.dialog.TitleDialog;
import com.ralvario.base.recycle.BaseNormalAdapter;
import com.ralvario.base.recycle.BaseRecycleLoadmoreAdapter;
import com.ralvario.base.recycle.BaseViewHolder;
import com.ralvario.base.recycle.OnLoadMoreListener;
import com.ralvario.base.recycle.RecycleBaseAdapter;
import com.ralvario.bean.LiveBean;
import com.ralvario.bean.SubjectTKD;
import com.ralvario.bean.TeacherDetailsBean;
import com.ralvario.bean.VideoBean;
import com.ralvario.home.SubscribeDialog;
import com.ralvario.network.RetrofitExampleInterface;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.network.RetrofitService;

import java.util.ArrayList;

public class VideoLiveUtil<T> {

    /**
     * Taken once from the interface's activity at construction and used for rows, toasts and
     * navigation.
     */
    private Context context;
    private RetrofitExampleInterface exampleInterface;
    /**
     * Null until setMoreAdapter or setNormalAdapter runs; calling either again replaces it, and
     * the new adapter gets its own click listener.
     */
    private RecycleBaseAdapter<T> adapter;

    public VideoLiveUtil(RetrofitExampleInterface exampleInterface){
        this.exampleInterface = exampleInterface;
        context = this.exampleInterface.getActivityExample();
    }

    public RecycleBaseAdapter<T> getAdapter() {
        return adapter;
    }

    public void notifyDataSetChanged(){
        adapter.notifyDataSetChanged();
    }

    public void setNewDatas(ArrayList<T> data){
        adapter.setNewDatas(data);
    }
    public void addDatas(ArrayList<T> data){
        adapter.addDatas(data);
    }
    public void setLoadSuccess(){
        adapter.setLoadSuccess();
    }
    public void setOnLoadingMore(){
        adapter.setOnLoadingMore();
    }
    public void setLoadFailed(){
        adapter.setLoadFailed();
    }
    public void setDataDrain(){
        adapter.setDataDrain();
    }

    /**
     * Builds a load-more adapter whose every view type inflates layoutRes, so one row layout
     * serves all items; the load-more listener is set before initAdapter adds the click handler.
     */
    public void setMoreAdapter(final int layoutRes, OnLoadMoreListener onLoadMoreListener){
        adapter = new BaseRecycleLoadmoreAdapter<T>(context){

            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                return new ViewHolder(context,view);
            }

            @Override
            public int getCustomView(int viewType) {
                return layoutRes;
            }
        };
        adapter.setOnLoadMoreListener(onLoadMoreListener);
        initAdapter();
    }

    /**
     * Same as setMoreAdapter without paging: every view type inflates layoutRes.
     */
    public void setNormalAdapter(final int layoutRes){
        adapter = new BaseNormalAdapter<T>(context){
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                return new ViewHolder(context,view);
            }

            @Override
            public int getCustomView(int viewType) {
                return layoutRes;
            }
        };
        initAdapter();
    }

    /**
     * Only LiveBean and VideoBean items react; clicks on items of any other type do nothing.
     */
    private void initAdapter(){
        adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<T>() {
            @Override
            public void onItemClick(View view, T data, int position, long id) {
                if(data instanceof  LiveBean){
                    //课程ID
                    LiveBean liveBean = (LiveBean)data;
                    // For train type 121 the item is played when it is live or already booked, and
                    // otherwise booked after login and confirmation; any other train type opens
                    // the live details page by id.
                    if(liveBean.getTrainType() == 121){
                        // Either flag equal to "Y" sends the user straight to playback with the
                        // teacher-class id, course id, subject code and name.
                        if (liveBean.getRecentZhiboInfo().getIsLiving().equals("Y") ||
                                liveBean.getAppoint().equals("Y")) {
                            GenseeParameterUtils.playPublicLiveGensee(context,liveBean.getTcId(),
                                    liveBean.getId(),liveBean.getSubjectCode(),liveBean.getName());
                        }else {
                            //预约
                            if(!MyApplication.getMyApplication().isLogin()){
                                // Booking needs a logged-in user, so without one the user is sent
                                // to login and no dialog is shown.
                                JumpActivity.jumpLoginActivity(context);
                                return;
                            }
                            // The dialog is built on the interface's current activity rather than
                            // the stored context; the negative button has no listener and only
                            // closes it.
                            new TitleDialog(exampleInterface.getActivityExample())
                                    .setMessage("是否预约")
                                    .setNegativeButton("取消",null)
                                    .setPositiveButton("立即预约", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Booking request; on success the bean is marked
                                            // booked locally so the row shows the booked state
                                            // without reloading the list.
                                            RetrofitService.getInstance().openCourseAppointSave(liveBean.getSubjectCode(),
                                                    liveBean.getSubjectName(),liveBean.getId(),liveBean.getName(),
                                                    new RetrofitObserver(exampleInterface,true) {
                                                        @Override
                                                        public void onSucess(Object obj) {
                                                            ToastUtil.toast(context,"预约成功");
                                                            liveBean.setAppoint("Y");

                                                            // After booking, the subject's contact entries for
                                                            // type "121" are fetched; only the first entry is
                                                            // used, and its dialog appears only when its QQ
                                                            // Android key is non-empty, so an empty list or a
                                                            // blank key shows nothing.
                                                            RetrofitService.getInstance().
                                                                    getSubjectTKDds(liveBean.getSubjectCode(),"121",
                                                                            new RetrofitObserver<ArrayList<SubjectTKD>>(exampleInterface,true) {
                                                                                @Override
                                                                                public void onSucess(ArrayList<SubjectTKD>  bean) {
                                                                                    if(bean!=null && bean.size()>0){
                                                                                        //默认走qq预约流程
                                                                                        SubjectTKD subjectTKD = bean.get(0);
                                                                                        if(!TextUtils.isEmpty(subjectTKD.getQqAndroidKey())){
                                                                                            new SubscribeDialog(exampleInterface.getActivityExample())
                                                                                                    .setKey(subjectTKD.getQqAndroidKey())
                                                                                                    .setContent(subjectTKD.getSubjectName(),subjectTKD.getQq())
                                                                                                    .show();
                                                                                        }
                                                                                    }
                                                                                }
                                                                                @Override
                                                                                public void onFailure(String s) {
                                                                                    ToastUtil.toast(context,s);
                                                                                }
                                                                            });

                                                            // Runs right after the follow-up request is sent,
                                                            // not after it answers, so the row switches to the
                                                            // booked state at once.
                                                            adapter.notifyDataSetChanged();
                                                        }
                                                        @Override
                                                        public void onFailure(String s) {
                                                            ToastUtil.toast(context,s);
                                                        }
                                                    });

                                        }
                                    }).show();
                        }
                    }else{
                        int courseId = liveBean.getId();
                        JumpActivity.jumpLiveDetailsActivity(context,courseId);
                    }

                }else if(data instanceof  VideoBean){
                    //课程ID
                    int courseId = ((VideoBean)data).getId();
                    // Video items open the details page by course id, whatever their price.
                    JumpActivity.jumpVideoDetailsActivity(context,courseId);
                }
            }
        });
    }

    /**
     * Row holder shared by both adapter kinds; title and price must be in the layout, while img,
     * calendar and teacher may be absent and are then null.
     */
    class ViewHolder extends BaseViewHolder<T> {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.img)
        @Nullable
        TextView img;
        @BindView(R.id.calendar)
        @Nullable
        TextView calendar;
        @BindView(R.id.teacher)
        @Nullable
        TextView teacher;

        public ViewHolder(Context mContext, View itemView) {
            super(mContext, itemView);
        }

        /**
         * Fills the row from either bean type; for any other type only title and teacher are
         * written, both from empty strings, and price keeps whatever the previous item set.
         */
        @Override
        public void setContent(T t, int position) {

            String titleStr = "";
            String teacherNameStr = "";

           if(t instanceof VideoBean){
               VideoBean videoBean = (VideoBean) t;

               // The color is reset on every bind because a recycled row may still carry the grey
               // set for a booked live course.
               price.setTextColor(mContext.getResources().getColor(R.color.text_orange));
               // Checks run in order: a discount price of 0 wins over the student-only flag, which
               // wins over the formatted yuan price.
               if(videoBean.getDiscountPrice()==0){
                   price.setText("免费");
               }else if(videoBean.getStuSpecial().equals("Y")){
                   price.setText("学员专用");
               }else {
                   price.setText(videoBean.getCourseDiscountPriceYuanStr());
               }

               if (img != null) {
                   img.setBackgroundResource(R.drawable.video_img_shape);
                   img.setText(videoBean.getSubjectName());
               }
               titleStr = videoBean.getName();
               ArrayList<TeacherDetailsBean> mTeacherList = videoBean.getTeacherList();
               // Joins teacher real names with commas, e.g. teachers A and B give "A,B"; an empty
               // list leaves the name empty.
               for (int i = 0; i < mTeacherList.size(); i++) {
                   TeacherDetailsBean bean = mTeacherList.get(i);
                   if (i == 0) {
                       teacherNameStr = bean.getRealName();
                   } else {
                       teacherNameStr = teacherNameStr + "," + bean.getRealName();
                   }
               }
               if (calendar != null) {
                   // INVISIBLE rather than GONE keeps the space the calendar takes in the layout.
                   calendar.setVisibility(View.INVISIBLE);
               }

           }else if(t instanceof LiveBean){
               LiveBean liveBean = (LiveBean) t;
               price.setTextColor(mContext.getResources().getColor(R.color.text_orange));

               // Train type 121 rows show a live, booked (grey) or book-now label; every other
               // train type shows the study label.
               if(liveBean.getTrainType() == 121){
                   //公开课
                   if(liveBean.getRecentZhiboInfo().getIsLiving().equals("Y")){
                       price.setText("正在直播");
                   }else {
                       if(liveBean.getAppoint().equals("Y")){
                           price.setText("已预约");
                           price.setTextColor(mContext.getResources().getColor(R.color.grey));
                       }else {
                           price.setText("立即预约");
                       }
                   }
               }else {
                   price.setText("立即学习");
               }

               if (img != null) {
                   img.setBackgroundResource(R.drawable.live_img_shape);
                   img.setText(liveBean.getSubjectName());
               }
               titleStr = liveBean.getName();
               teacherNameStr = liveBean.getTeacherName();
               if (calendar != null) {
                   calendar.setVisibility(View.VISIBLE);
                   // Types 122 and 123 show validity in days from the time limit, e.g. a limit of
                   // 30 gives "有效期：30 天"; all other types show the opening date.
                   if (liveBean.getTrainType() == 122 ||
                           liveBean.getTrainType() == 123){
                       calendar.setText(String.format("有效期：%1$s 天",liveBean.getTimeLimit()));
                   }else {
                       calendar.setText(String.format("%1$s开课",liveBean.getOpenDateStr()));
                   }

               }
           }

            title.setText(titleStr);
            if (teacher != null) {
                // The prefix is written even when no teacher name was found.
                teacher.setText("讲师:  " + teacherNameStr);
            }

        }
    }

}
