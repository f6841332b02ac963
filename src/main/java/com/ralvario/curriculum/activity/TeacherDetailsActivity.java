/*
 * Fills a teacher page from three independent requests keyed by the teacherId extra: the teacher's
 * profile, the teacher's live courses and the teacher's video courses, the latter two also given
 * excludeId. Each callback drops its result if the screen is already closing. Each course section
 * is shown only when its list is non-empty. The two VideoLiveUtil helpers own the adapters and row
 * layout; init creates them before any request starts, so every result has an adapter to go to.
 * Only the profile request overrides onFailure, showing the message as a toast.
 */
package com.ralvario.curriculum.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.recycle.CustomRecyclerView;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.LiveBean;
import com.ralvario.bean.TeacherBean;
import com.ralvario.bean.TeacherDetailsBean;
import com.ralvario.bean.VideoBean;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.utils.GlideUtils;
import com.ralvario.utils.VideoLiveUtil;
import com.ralvario.widget.CircleImageView;

import java.util.ArrayList;

/**
 * 老师详情: one teacher (head, name, description) and the teacher's other live and video courses.
 * "teacherId" names the teacher; "excludeId" is the course the user came from, left out of the
 * lists (0 when opened from the home page).
 */
public class TeacherDetailsActivity extends BaseActivity {

    @BindView(R.id.headImg)
    CircleImageView headImg;
    @BindView(R.id.realName)
    TextView realName;
    @BindView(R.id.descp)
    TextView descp;
    @BindView(R.id.live_ll)
    View live_ll;
    @BindView(R.id.live_recycle)
    CustomRecyclerView live_recycle;
    @BindView(R.id.video_ll)
    View video_ll;
    @BindView(R.id.video_recycle)
    CustomRecyclerView video_recycle;

    private String teacherId;
    private int excludeId;
    private VideoLiveUtil<LiveBean> liveAdapter;
    private VideoLiveUtil<VideoBean> videoAdapter;

    @Override
    public int getContentView() {
        return R.layout.activity_teacher_details;
    }

    @Override
    public void init() {
        teacherId = getIntent().getStringExtra("teacherId");
        // Defaults to 0 when the extra is absent; the value is passed as is to both course
        // requests.
        excludeId = getIntent().getIntExtra("excludeId", 0);

        // Rows open live or video details through VideoLiveUtil's own click routing.
        liveAdapter = new VideoLiveUtil<LiveBean>(this);
        // Both lists use the same row layout; only the item type differs.
        liveAdapter.setNormalAdapter(R.layout.curriculum_video_item);
        live_recycle.setAdapter(liveAdapter.getAdapter());
        videoAdapter = new VideoLiveUtil<VideoBean>(this);
        videoAdapter.setNormalAdapter(R.layout.curriculum_video_item);
        video_recycle.setAdapter(videoAdapter.getAdapter());

        // The three requests are independent and fill their parts in whatever order they return.
        service.loadTeacherResult(teacherId, new RetrofitObserver<ArrayList<TeacherBean>>(getRetrofitExampleInterface(), true) {
            @Override
            public void onSucess(ArrayList<TeacherBean> list) {
                // A null or empty result leaves the header as the layout has it; only the first
                // entry's teacher is shown.
                if (isDestroyed() || isFinishing() || list == null || list.size() == 0)
                    return;
                TeacherDetailsBean teacher = list.get(0).getTeacher();
                if (teacher == null)
                    return;
                GlideUtils.downloadImage(activity, teacher.getHeadImg(), headImg);
                realName.setText(teacher.getRealName());
                descp.setText(teacher.getDescp());
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
        service.loadLiveTeacher(teacherId, excludeId, new RetrofitObserver<ArrayList<LiveBean>>(getRetrofitExampleInterface()) {
            @Override
            public void onSucess(ArrayList<LiveBean> list) {
                if (isDestroyed() || isFinishing())
                    return;
                // The section stays hidden when the teacher has no other live course.
                live_ll.setVisibility(list == null || list.size() == 0 ? View.GONE : View.VISIBLE);
                liveAdapter.setNewDatas(list);
            }
        });
        service.loadVideoTeacher(teacherId, excludeId, new RetrofitObserver<ArrayList<VideoBean>>(getRetrofitExampleInterface()) {
            @Override
            public void onSucess(ArrayList<VideoBean> list) {
                if (isDestroyed() || isFinishing())
                    return;
                // The same rule as the live section: hidden for a null or empty list, shown
                // otherwise.
                video_ll.setVisibility(list == null || list.size() == 0 ? View.GONE : View.VISIBLE);
                videoAdapter.setNewDatas(list);
            }
        });
    }

    /**
     * No bus events are handled; the page loads once in init.
     */
    @Override
    public void onEventBusMain(EvenBusBean event) {
    }
}
