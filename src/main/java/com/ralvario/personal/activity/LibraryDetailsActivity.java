package com.ralvario.personal.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.ralvario.base.recycle.RecycleBaseAdapter;
import com.ralvario.bean.BookCatalogBean;
import com.ralvario.bean.BookDetailsBean;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.utils.GlideUtils;
import com.ralvario.utils.JumpActivity;
import com.ralvario.utils.PreferenceUtils;
import com.ralvario.widget.WordImgTextView;
import com.ralvario.widget.popupwindow.PopLibraryDetails;

import java.util.ArrayList;

/**
 * 图书详情: one e-book's cover, name, author, publisher, introduction and catalogue, and the way
 * into the reader. The reader opens at the chapter passed in "id" the first time, otherwise at the
 * chapter last read, which LibraryContentActivity stores under "library:" + tcId. A chapter of the
 * catalogue shows its sections in PopLibraryDetails, and a section opens the reader there.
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
    @BindView(R.id.catalog)
    CustomRecyclerView catalog;

    private int tcId;
    /**
     * Chapter asked for by the caller (a note or a question on it); 0 when none.
     */
    private int id;
    private String subjectCode;
    private BookDetailsBean data;
    private PopLibraryDetails popCatalog;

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

        BaseNormalAdapter<BookCatalogBean> chapters = new BaseNormalAdapter<BookCatalogBean>(this) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                return new ChapterHolder(context, view);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_catalog;
            }
        };
        chapters.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<BookCatalogBean>() {
            @Override
            public void onItemClick(View view, BookCatalogBean chapter, int position, long itemId) {
                popCatalog.show(chapter);
            }
        });
        catalog.setAdapter(chapters);
        popCatalog = new PopLibraryDetails(this, getRootView(), new BasePopupWindow.OnPopClickListener<BookCatalogBean>() {
            @Override
            public void show() {
            }

            @Override
            public void onItemClick(int position, BookCatalogBean section) {
                read(section.getId());
            }

            @Override
            public void dismiss() {
            }
        });
        service.loadBookCatalog(tcId, new RetrofitObserver<ArrayList<BookCatalogBean>>(getRetrofitExampleInterface()) {
            @Override
            public void onSucess(ArrayList<BookCatalogBean> list) {
                chapters.setNewDatas(list);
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
        read(getChapter());
        // The requested chapter is opened once; later openings resume where reading stopped.
        id = 0;
    }

    private void read(int chapter) {
        if (data == null) {
            return;
        }
        JumpActivity.jumpLibraryContentActivity(context, data.getName(), subjectCode, tcId, chapter);
    }

    @Override
    public void onEventBusMain(EvenBusBean event) {
    }

    class ChapterHolder extends BaseViewHolder<BookCatalogBean> {
        @BindView(R.id.title)
        TextView title;

        ChapterHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(BookCatalogBean chapter, int position) {
            title.setText(String.format("第%1$02d章    %2$s", chapter.getOrdNum(), chapter.getName()));
        }
    }
}
