package com.ralvario.personal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.bean.BookDetailsBean;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.utils.GlideUtils;
import com.ralvario.utils.JumpActivity;
import com.ralvario.utils.PreferenceUtils;
import com.ralvario.widget.WordImgTextView;

/**
 * 图书详情: one e-book's cover, name, author, publisher and introduction, and the way into the
 * reader. The reader opens at the chapter passed in "id" the first time, otherwise at the chapter
 * last read, which LibraryContentActivity stores under "library:" + tcId.
 */
public class LibraryDetailsActivity extends BaseActivity {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.author)
    TextView author;
    @BindView(R.id.presser)
    TextView presser;
    @BindView(R.id.subject)
    TextView subject;
    @BindView(R.id.src)
    WordImgTextView src;
    @BindView(R.id.read)
    TextView read;

    private int tcId;
    /**
     * Chapter asked for by the caller (a note or a question on it); 0 when none.
     */
    private int id;
    private String subjectCode;
    private BookDetailsBean data;

    @Override
    public int getContentView() {
        return R.layout.activity_library_details;
    }

    @Override
    public void init() {
        tcId = getIntent().getIntExtra("tcId", 0);
        id = getIntent().getIntExtra("id", 0);
        subjectCode = getIntent().getStringExtra("subjectCode");
        service.loadBookDetail(tcId, new RetrofitObserver<BookDetailsBean>(getRetrofitExampleInterface(), true) {
            @Override
            public void onSucess(BookDetailsBean bean) {
                // Results can arrive after the screen is closed.
                if (isDestroyed() || isFinishing() || bean == null)
                    return;
                data = bean;
                GlideUtils.downloadImage(activity, bean.getBannerUrl(), img);
                name.setText(bean.getName());
                author.setText("作者：" + bean.getAuthor());
                presser.setText("出版社：" + bean.getPresser());
                subject.setText(bean.getSubjectName());
                src.setHtmlFromString(bean.getSrc());
            }

            @Override
            public void onFailure(String message) {
                toast(message);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from the reader, the stored chapter may have changed.
        read.setText(getChapter() == 0 ? "开始阅读" : "继续阅读");
    }

    private int getChapter() {
        if (id != 0) {
            return id;
        }
        return (int) PreferenceUtils.get("library:" + tcId, 0);
    }

    @OnClick(R.id.read)
    public void onClick(View view) {
        // The reader needs the book's name for its title, so it opens only once details are in.
        if (data == null) {
            return;
        }
        JumpActivity.jumpLibraryContentActivity(context, data.getName(), subjectCode, tcId, getChapter());
        // The requested chapter is opened once; later openings resume where reading stopped.
        id = 0;
    }

    @Override
    public void onEventBusMain(EvenBusBean event) {
    }
}
