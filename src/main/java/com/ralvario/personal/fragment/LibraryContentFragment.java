/*
 * Renders one book chapter as HTML text and links it to its video course and exam paper. The
 * chapter id and subject code come from the arguments. The content reply fills data and the
 * bookmark's chapter and ebook ids, then shows or hides the video and paper buttons. The
 * visibility hook then reports whether this chapter is the bookmarked one by posting
 * "library_mark". Term taps in the text open the term page for the loaded chapter, and the video
 * and paper buttons first check login and student status through isLoginAndStudent.
 */
package com.ralvario.personal.fragment;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torlevo.util.TorlevoParameterUtils;
import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.BaseFragment;
import com.ralvario.base.dialog.TitleDialog;
import com.ralvario.bean.BookContentBean;
import com.ralvario.bean.BookContentModelBean;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.interfaces.HtmlTagClickListener;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.utils.JumpActivity;
import com.ralvario.utils.TextViewUtils;
import com.ralvario.utils.TopicTool;
import com.ralvario.widget.WordImgTextView;

public class LibraryContentFragment extends BaseFragment {


    @BindView(R.id.content)
    WordImgTextView content;
    /**
     * Chapter id to load. It is -1 until the "id" argument is read, and 0 if that argument is
     * missing.
     */
    private int id = -1;
    @BindView(R.id.video)
    TextView video;
    @BindView(R.id.paper)
    TextView paper;
    /**
     * The loaded chapter, null until the reply arrives; the term listener and the visibility hook
     * check for null before using it.
     */
    private BookContentBean data;
    /**
     * Passed unchanged to the term page, the login check and the live-course lookup.
     */
    private String subjectCode;
    /**
     * chapterId and ebookId hold the bookmark position from the reply as strings, compared with
     * the chapter's ids in setUserVisibleHint.
     */
    private String chapterId;
    private String ebookId;

    @Override
    public int getContentView() {
        return R.layout.frag_library_content;
    }

    @Override
    public void onActivityCreated() {
        id = getArguments().getInt("id");
        subjectCode = getArguments().getString("subjectCode");

        // Applies the text size once here; later changes arrive through the "changeTextSize"
        // event.
        setMultipleTextSize();

        content.setHtmlTagClickListener(new HtmlTagClickListener() {
            @Override
            public void onTermClick(String word) {
                // Taps before the content has loaded are ignored.
                if (data != null) {
                    JumpActivity.jumpTermTagActivity(mContext, subjectCode, data.getTcId(), data.getVideoId(), data.getPaperId(), word);
                }
            }
        });


        // The content is requested once, here; this screen has no refresh path.
        service.loadBookContent(id, new RetrofitObserver<BookContentModelBean>(getRetrofitExampleInterface(),true) {
            @Override
            public void onSucess(BookContentModelBean bookContentBean) {

                if (bookContentBean==null){
                    return;
                }
                data = bookContentBean.getChapter();

                // The mark's ids are stored before the visibility hook runs, so its comparison
                // sees them.
                chapterId = bookContentBean.getMark().getChapterId();
                ebookId = bookContentBean.getMark().getEbookId();
                // The page already on screen reports its mark now that the mark is known.
                if (getUserVisibleHint()) setUserVisibleHint(true);

                // WordImgTextView renders the HTML and reports term taps through the listener set
                // above.
                content.setHtmlFromString(data.getContent());

                // An id of 0 means no linked video, and the button is hidden; the paper button
                // below follows the same rule.
                if (data.getVideoId() == 0){
                    video.setVisibility(View.GONE);
                }else {
                    video.setVisibility(View.VISIBLE);
                }


                if (data.getPaperId() == 0){
                    paper.setVisibility(View.GONE);
                }else {
                    paper.setVisibility(View.VISIBLE);
                }



            }

            @Override
            public void onFailure(String message) {
                toast(message);
            }
        });



    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // On becoming visible, posts "library_mark" with true only if the mark points at this
        // chapter. For example, tcId 12, id 345, ebookId "12" and chapterId "345" give true; a
        // chapter without a mark posts false. Nothing is posted before the reply arrives.
        if (isAdded() && isVisibleToUser) {

            if (data != null) {

                busPost("library_mark",(String.valueOf(data.getTcId()).equals(ebookId)&&String.valueOf(data.getId()).equals(chapterId)));
            }


        }
    }


    @OnClick({R.id.video, R.id.paper})
    public void OnClick(final View view) {

        switch (view.getId()) {
            case R.id.video:
            case R.id.paper:
                // Both buttons share one access check, and the view id is read again inside yes()
                // to pick the action.
                isLoginAndStudent(subjectCode, true, new BaseActivity.OnIsListener() {
                    @Override
                    public void yes() {
                        switch (view.getId()) {
                            case R.id.video:
                                // Opens the course for the chapter's tcId at its videoId.
                                TorlevoParameterUtils.courseTo(mActivity, data.getTcId(), data.getVideoId());
                                break;
                            case R.id.paper:
                                // Starts the exam for the chapter's paperId.
                                TopicTool.getInstance().startExam(getRetrofitExampleInterface(), data.getPaperId(), true, "");
                                break;
                        }
                    }

                    @Override
                    public void no() {
                        // A user who fails the check gets a dialog. Its confirm button looks up a
                        // live-course id for the subject and opens that detail page with the
                        // returned Integer.
                        new TitleDialog(mActivity)
                                .setMessage("本功能为学员专用")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        service.getPmpZhiBoId(subjectCode, new RetrofitObserver<Integer>(getRetrofitExampleInterface(),true) {
                                            @Override
                                            public void onSucess(Integer data) {
                                                JumpActivity.jumpLiveDetailsActivity(mContext, data);
                                            }
                                        });

                                    }
                                }).show();
                    }
                });
                break;
        }


    }

    /**
     * 设置文字大小
     */
    private void setMultipleTextSize() {
        // getDimension returns the SP_11 size in pixels, already scaled for the display, and that
        // value goes to TextViewUtils.
        TextViewUtils.setTextSize(mContext, content, getResources().getDimension(R.dimen.SP_11));
    }

    @Override
    public void onEventBusMain(EvenBusBean event) {
        // Other event tags are ignored.
        if (event.isTag("changeTextSize")) {
            setMultipleTextSize();
        }
    }


}
