// Stand-in for com.gensee.player.Player, the live-class player of the Gensee SDK (not served by any
// registry). No live-class server can be reached, so the class is played by this object alone.
package com.gensee.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.gensee.entity.ChatMsg;
import com.gensee.entity.InitParam;
import com.gensee.entity.PingEntity;
import com.gensee.entity.QAMsg;
import com.gensee.taskret.AbsTaskRet;
import com.gensee.taskret.OnTaskRet;
import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSImplChatView;
import com.gensee.view.GSImplQaView;
import com.gensee.view.GSVideoViewEx;
import com.gensee.vote.OnVoteListener;
import com.gensee.vote.VotePlayerAnswer;
import com.gensee.vote.VotePlayerGroup;
import com.gensee.vote.VotePlayerQuestion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Joins a live class and reports it to the app. join checks its parameters and then reports a
 * joined class that is running, over one line, with this user as its only participant. What the
 * user sends is passed back as the class would pass it: chat typed into the chat view comes back
 * to that view, a question asked in the Q&A view comes back to that view and to the OnQaListener,
 * and a submitted vote comes back as its published result. Every callback arrives on the main
 * thread.
 */
public class Player {
    private static final int JOIN_OK = 6;
    private static final int ERR_DOMAIN = -100;
    private static final int ERR_PARAM = -107;
    private static final int VOTE_OK = 0;
    private static final int VOTE_FAIL = -1;
    private static final PingEntity LINE = new PingEntity("local", "本机线路");

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnPlayListener playListener;
    private OnQaListener qaListener;
    private OnVoteListener voteListener;
    private GSImplChatView chatView;
    private GSImplQaView qaView;
    private GSVideoViewEx videoView;
    private GSDocViewGx docView;
    private InitParam param;
    private boolean joined;
    private boolean videoClosed;
    private String curIdc = LINE.getIdcId();
    private int questionCount;
    /** The tallied result of each submitted vote, by vote id. */
    private final Map<String, VotePlayerGroup> results = new HashMap<>();

    /**
     * Reports onErr(-100) without a site, onErr(-107) without a number, nick name or service type,
     * and otherwise onJoin(6) followed by the state of the running class.
     */
    public void join(Context context, InitParam initParam, final OnPlayListener listener) {
        playListener = listener;
        param = initParam;
        final int err;
        if (TextUtils.isEmpty(initParam.getDomain())) {
            err = ERR_DOMAIN;
        } else if (TextUtils.isEmpty(initParam.getNumber()) || TextUtils.isEmpty(initParam.getNickName())
                || initParam.getServiceType() == null) {
            err = ERR_PARAM;
        } else {
            err = 0;
        }
        main.post(() -> {
            if (err != 0) {
                listener.onErr(err);
                return;
            }
            joined = true;
            listener.onJoin(JOIN_OK);
            listener.onRosterTotal(1);
            List<PingEntity> lines = new ArrayList<>();
            lines.add(LINE);
            listener.onIdcList(lines);
            listener.onPublish(true);
            if (!videoClosed) {
                listener.onVideoBegin();
            }
        });
    }

    /** Leaves the class; callbacks not yet delivered are dropped. */
    public void leave() {
        joined = false;
        main.removeCallbacksAndMessages(null);
    }

    /** Leaves the class and lets go of every listener and view. */
    public void release(Context context) {
        leave();
        if (chatView != null) {
            chatView.setOnSend(null);
        }
        if (qaView != null) {
            qaView.setOnSend(null);
        }
        playListener = null;
        qaListener = null;
        voteListener = null;
        chatView = null;
        qaView = null;
        videoView = null;
        docView = null;
        results.clear();
    }

    public void setGSVideoView(GSVideoViewEx videoView) {
        this.videoView = videoView;
    }

    public void setGSDocViewGx(GSDocViewGx docView) {
        this.docView = docView;
    }

    public void setGSChatView(GSImplChatView view) {
        chatView = view;
        view.setOnSend(text -> {
            if (!joined) {
                return;
            }
            final ChatMsg msg = new ChatMsg(param.getNickName(), text, System.currentTimeMillis());
            main.post(() -> {
                if (chatView != null) {
                    chatView.append(msg);
                }
            });
        });
    }

    public void setGSQaView(GSImplQaView view) {
        qaView = view;
        view.setOnSend(text -> {
            if (!joined) {
                return;
            }
            questionCount++;
            final String id = String.valueOf(questionCount);
            final String owner = param.getNickName();
            final long now = System.currentTimeMillis();
            final long ownerId = param.getUserId();
            main.post(() -> {
                if (qaView != null) {
                    qaView.append(new QAMsg(text, owner, "", "", now));
                }
                if (qaListener != null) {
                    qaListener.onQa(id, text, owner, "", "", "", (int) (now / 1000), 0, ownerId, false);
                }
            });
        });
    }

    public void setOnQaListener(OnQaListener listener) {
        qaListener = listener;
    }

    public void setOnVoteListener(OnVoteListener listener) {
        voteListener = listener;
    }

    /**
     * Outside a class reports VOTE_FAIL; inside one reports VOTE_OK and then the vote's result with
     * this submission counted in.
     */
    public void voteSubmit(VotePlayerGroup group) {
        if (!joined) {
            main.post(() -> {
                if (voteListener != null) {
                    voteListener.onVoteSubmitRet(VOTE_FAIL);
                }
            });
            return;
        }
        final VotePlayerGroup result = tally(group);
        main.post(() -> {
            if (voteListener != null) {
                voteListener.onVoteSubmitRet(VOTE_OK);
                voteListener.onVotePublishResult(result);
            }
        });
    }

    /** Adds one participant to every question of the vote's result and one to each chosen answer. */
    private VotePlayerGroup tally(VotePlayerGroup group) {
        VotePlayerGroup result = results.get(group.getM_strId());
        if (result == null) {
            result = new VotePlayerGroup();
            result.setM_strId(group.getM_strId());
            result.setM_strText(group.getM_strText());
            result.setM_bDeadline(group.isM_bDeadline());
            result.setM_bPublishResult(true);
            ArrayList<VotePlayerQuestion> questions = new ArrayList<>();
            for (VotePlayerQuestion q : group.getM_questions()) {
                VotePlayerQuestion copy = new VotePlayerQuestion();
                copy.setM_strText(q.getM_strText());
                copy.setM_strType(q.getM_strType());
                ArrayList<VotePlayerAnswer> answers = new ArrayList<>();
                for (VotePlayerAnswer a : q.getM_answers()) {
                    VotePlayerAnswer answer = new VotePlayerAnswer();
                    answer.setM_strText(a.getM_strText());
                    answers.add(answer);
                }
                copy.setM_answers(answers);
                questions.add(copy);
            }
            result.setM_questions(questions);
            results.put(group.getM_strId(), result);
        }
        for (int i = 0; i < group.getM_questions().size(); i++) {
            VotePlayerQuestion q = group.getM_questions().get(i);
            VotePlayerQuestion r = result.getM_questions().get(i);
            r.setTotal(r.getTotal() + 1);
            r.setM_strAnwser(q.getM_strAnwser());
            for (int j = 0; j < q.getM_answers().size(); j++) {
                VotePlayerAnswer a = q.getM_answers().get(j);
                VotePlayerAnswer ra = r.getM_answers().get(j);
                ra.setM_bChoose(a.isM_bChoose());
                if (a.isM_bChoose()) {
                    ra.setTotal(ra.getTotal() + 1);
                }
            }
        }
        return result;
    }

    /** Answers a roll call; it succeeds only inside a class. */
    public void rollCallAck(boolean accept, final OnTaskRet ret) {
        final boolean ok = joined;
        main.post(() -> ret.onTaskRet(ok, 0, ok ? "" : "未加入直播"));
    }

    /** Switches to the line with this id; the stand-in class has only the one line it reports. */
    public void setIdcId(String idcId, final AbsTaskRet ret) {
        final boolean ok = LINE.getIdcId().equals(idcId);
        if (ok) {
            curIdc = idcId;
        }
        main.post(() -> ret.onTaskRet(ok, ok ? "" : "线路不存在"));
    }

    public String getCurIdc() {
        return curIdc;
    }

    /** true stops receiving the teacher's video (onVideoEnd), false takes it again (onVideoBegin). */
    public void videoSet(boolean closeVideo) {
        videoClosed = closeVideo;
        if (!joined) {
            return;
        }
        main.post(() -> {
            if (playListener == null) {
                return;
            }
            if (videoClosed) {
                playListener.onVideoEnd();
            } else {
                playListener.onVideoBegin();
            }
        });
    }
}
