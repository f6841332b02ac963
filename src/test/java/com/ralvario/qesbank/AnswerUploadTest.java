package com.ralvario.qesbank;

import com.ralvario.bean.AnswerSubmitBean;
import com.ralvario.bean.QuestionScantronBean;
import com.ralvario.bean.ScantronDetailsBean;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.network.RetrofitService;
import com.ralvario.utils.AnswerSubmitUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The answer upload queue (AnswerSubmitUtils) the practice screens share: one request at a time, each source to its
 * endpoint, the queue draining into the stand-in's attempt.
 */
@RunWith(RobolectricTestRunner.class)
public class AnswerUploadTest {

    @Before
    public void login() {
        QesBank.login("10031006");
    }

    @Test
    public void choiceAnswersOfEverySourceDrainTheQueue() {
        int attempt = startSection();

        // Source 1 (a flat question list) goes to the question endpoint; the source-3 answer queued behind it follows.
        AnswerSubmitUtils queue = new AnswerSubmitUtils();
        queue.submit(choice(1, attempt, 8002, "[[\"C\"]]"));
        queue.submit(choice(3, attempt, 8003, "[[\"A\",\"C\",\"D\"]]"));
        QesBank.await(() -> queue.getSubmitBeans().isEmpty());

        QuestionScantronBean stored = stored(attempt);
        assertEquals(2, stored.getVirtScantron().size());
        for (ScantronDetailsBean answered : stored.getVirtScantron()) {
            assertTrue(answered.getStId() + " answered right", answered.isWorked() && answered.isRight());
        }
    }

    @Test
    public void answerChangedBackBeforeTheQueueDrainsKeepsTheLastOne() {
        int attempt = startSection();

        // C, then B, then C again on 8002, all before the first upload has come back.
        AnswerSubmitUtils queue = new AnswerSubmitUtils();
        queue.submit(choice(1, attempt, 8002, "[[\"C\"]]"));
        queue.submit(choice(1, attempt, 8002, "[[\"B\"]]"));
        queue.submit(choice(1, attempt, 8002, "[[\"C\"]]"));
        QesBank.await(() -> queue.getSubmitBeans().isEmpty());

        QuestionScantronBean stored = stored(attempt);
        ScantronDetailsBean answered = stored.getVirtScantron().get(0);
        assertEquals(8002, answered.getStId());
        assertEquals("[[\"C\"]]", answered.getMyAnswer());
    }

    /** Starts a set of the questions of 招标投标法 (8002, 8003) and returns its attempt. */
    private static int startSection() {
        QuestionScantronBean[] set = new QuestionScantronBean[1];
        RetrofitService.getInstance().startSectionExam("ZJ0102", new RetrofitObserver<QuestionScantronBean>() {
            @Override
            public void onSucess(QuestionScantronBean bean) {
                set[0] = bean;
            }
        });
        QesBank.await(() -> set[0] != null);
        return set[0].getPaperLogId();
    }

    /** The answers the stand-in holds for the attempt. */
    private static QuestionScantronBean stored(int attempt) {
        QuestionScantronBean[] stored = new QuestionScantronBean[1];
        RetrofitService.getInstance().loadQuestionScantron(attempt, new RetrofitObserver<QuestionScantronBean>() {
            @Override
            public void onSucess(QuestionScantronBean bean) {
                stored[0] = bean;
            }
        });
        QesBank.await(() -> stored[0] != null);
        return stored[0];
    }

    private static AnswerSubmitBean choice(int source, int attempt, int stId, String answer) {
        AnswerSubmitBean bean = new AnswerSubmitBean();
        bean.setType(0);
        bean.setSource(source);
        bean.setPaperLogId(attempt);
        bean.setStId(stId);
        bean.setAnswer(answer);
        return bean;
    }
}
