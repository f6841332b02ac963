/*
 * Keeps a queue of answers as JSON strings and uploads them one at a time, so the network only
 * ever has one request in flight. submit adds an answer to the queue and calls submitAnswer.
 * submitAnswer reads the head of the queue, updates workIds through toWork and setWork, and then
 * sends the answer to the endpoint for its type and source. Subjective and thesis answers upload
 * their images through uploadImg first. Every request shares one RetrofitObserver, and both of its
 * callbacks clear isSubmit, drop the head and start the next entry, so a failed answer is
 * discarded rather than retried.
 */
package com.ralvario.utils;

import android.text.TextUtils;

import com.ralvario.bean.AnswerSubmitBean;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.network.RetrofitService;

import java.util.ArrayList;
import java.util.List;

/**
 * 答案逐条上传工具
 */
public class AnswerSubmitUtils {
    /**
     * True from the moment submitAnswer starts a request until its observer fires; while set, new
     * submissions only wait in the queue.
     */
    private boolean isSubmit = false;
    /**
     * Question ids (stId) whose most recently sent answer had content; setWork adds and removes
     * them.
     */
    private List<Integer> workIds = new ArrayList<>();
    /**
     * Queue of serialized answers; index 0 is the one being sent and stays in the list until its
     * callback removes it.
     */
    private ArrayList<String> submitBeans = new ArrayList<>();

    /**
     * Returns the live queue, not a copy, so changes made by a caller change what gets uploaded.
     */
    public ArrayList<String> getSubmitBeans() {
        if (submitBeans == null) {
            submitBeans = new ArrayList<>();
        }
        return submitBeans;
    }

    public List<Integer> getWorkIds() {
        if (workIds == null) {
            workIds = new ArrayList<>();
        }
        return workIds;
    }

    /**
     * Queues an answer and starts uploading if idle. A null bean is ignored. A bean whose JSON
     * matches the last queued entry, which may be the one in flight, is dropped.
     */
    public void submit(AnswerSubmitBean bean) {
        if (bean == null) {
            return;
        }
        // The duplicate check compares serialized strings and looks only at the last entry, so an
        // identical answer further back in the queue is still added.
        String content = GsonUtils.toJson(bean);
        if (!submitBeans.isEmpty() && content.equals(submitBeans.get(submitBeans.size() - 1))) {
            return;
        }
        submitBeans.add(content);
        // If a request is already in flight this returns at once, and the new entry is sent later
        // when a callback pops the head.
        submitAnswer();
    }

    private void submitAnswer() {
        if (submitBeans.size() == 0 || isSubmit) {
            return;
        }

        //上传作答
        isSubmit = true;
        // The head is deserialized but not removed, which is why a resubmission of the in-flight
        // answer can still match it as the last entry.
        AnswerSubmitBean submitBean = GsonUtils.fromJsonToClass(submitBeans.get(0), AnswerSubmitBean.class);
        // Runs before the request is sent, so workIds reflects the answer's content whether or not
        // the upload later succeeds.
        toWork(submitBean);
        RetrofitObserver listener = new RetrofitObserver() {
            @Override
            public void onSucess(Object response) {
                isSubmit = false;
                // Guards remove(0) in case the queue was emptied through getSubmitBeans while the
                // request was running.
                if (submitBeans.size() == 0) {
                    return;
                }
                submitBeans.remove(0);
                submitAnswer();
            }

            @Override
            public void onFailure(String msg) {
                // Failure is treated the same as success: the head is dropped and the next queued
                // answer is started.
                isSubmit = false;
                if (submitBeans.size() == 0) {
                    return;
                }
                submitBeans.remove(0);
                submitAnswer();
            }
        };
        // Routing: type 0 is a choice answer (source 0 goes to the knowledge endpoint, 1 to the
        // question endpoint, 2 and 3 to the paper endpoint), type 1 is subjective, type 2 is thesis.
        switch (submitBean.getType()) {
            case 0:
                switch (submitBean.getSource()) {
                    case 0:
                        submitChoiceKnowledgeAnswer(submitBean, listener);
                        break;
                    case 1:
                        submitChoiceQuestionAnswer(submitBean, listener);
                        break;
                    case 2:
                    case 3:
                        submitChoicePaperAnswer(submitBean, listener);
                        break;
                }
                break;
            case 1:
                submitSubjectiveAnswer(submitBean, listener);
                break;
            case 2:
                submitThesisAnswer(submitBean, listener);
                break;
        }
    }

    /**
     * 上传试卷选择题作答
     *
     * @param submitBean
     */
    private void submitChoicePaperAnswer(AnswerSubmitBean submitBean, RetrofitObserver listener) {
        RetrofitService.getInstance().submitAnswer(submitBean.getPaperLogId(), submitBean.getStId(), submitBean.getAnswer(), submitBean.getRestTime(), listener);
    }

    /**
     * 上传判断题作答
     *
     * @param submitBean
     */
    private void submitChoiceQuestionAnswer(AnswerSubmitBean submitBean, RetrofitObserver listener) {
        RetrofitService.getInstance().submitOtherAnswer(submitBean.getPaperLogId(), submitBean.getStId(), submitBean.getAnswer(), listener);
    }

    /**
     * 上传智能刷题的选择、判断题作答
     *
     * @param submitBean
     */
    private void submitChoiceKnowledgeAnswer(AnswerSubmitBean submitBean, RetrofitObserver listener) {
        RetrofitService.getInstance().knowledgeSubmitAnswer(submitBean.getPaperLogId(), submitBean.getStId(), submitBean.getAnswer(), submitBean.getRestTime(), listener);
    }

    /**
     * 上传主观题
     */
    private void submitSubjectiveAnswer(AnswerSubmitBean submitBean, RetrofitObserver listener) {
        // uploadImg always calls complete, passing null when there are no images or the upload
        // fails, so the answer is still sent, with an empty photo string.
        uploadImg(submitBean.getSubjectiveAnswerImg(), new UploadListener() {
            @Override
            public void complete(ArrayList<String> uploadList) {
                // Joins the returned URLs with commas; for example, [a, b, c] becomes "a,b,c", and
                // null gives "".
                StringBuilder photoStr = new StringBuilder();
                if (uploadList != null) {
                    for (int j = 0; j < uploadList.size(); j++) {
                        if (j == 0) {
                            photoStr.append(uploadList.get(0));
                        } else {
                            photoStr.append(",").append(uploadList.get(j));
                        }
                    }
                }
                // The last two arguments are empty because subjective answers have no
                // introduction; the thesis path fills them.
                RetrofitService.getInstance().submitSubjectiveAnswer(submitBean.getPaperLogId(), submitBean.getStId(),
                        submitBean.getSubjectiveAnswer(), photoStr.toString(),
                        submitBean.getRestTime(), "", "", listener);
            }
        });
    }

    /**
     * 上传论文题作答
     */
    public void submitThesisAnswer(AnswerSubmitBean submitBean, RetrofitObserver listener) {
        /**
         * 论文题目上传图片
         */
        StringBuilder photoStr = new StringBuilder();

        /**
         * introduction 上传图片
         */
        StringBuilder introductionPhotoStr = new StringBuilder();
        // The answer images are uploaded first and the introduction images second, and the request
        // goes out only after the second upload completes. The builders are declared outside the
        // callbacks so that the nested listeners can fill them.
        uploadImg(submitBean.getSubjectiveAnswerImg(), new UploadListener() {
            @Override
            public void complete(ArrayList<String> uploadList) {
                if (uploadList != null) {
                    for (int j = 0; j < uploadList.size(); j++) {
                        if (j == 0) {
                            photoStr.append(uploadList.get(0));
                        } else {
                            photoStr.append(",").append(uploadList.get(j));
                        }
                    }
                }

                uploadImg(submitBean.getIntroductionImg(), new UploadListener() {
                    @Override
                    public void complete(ArrayList<String> uploadList) {
                        if (uploadList != null) {
                            for (int j = 0; j < uploadList.size(); j++) {
                                if (j == 0) {
                                    introductionPhotoStr.append(uploadList.get(0));
                                } else {
                                    introductionPhotoStr.append(",").append(uploadList.get(j));
                                }
                            }
                        }

                        // Thesis answers use the same endpoint as subjective answers, with the
                        // introduction text and the introduction photo string added.
                        RetrofitService.getInstance().submitSubjectiveAnswer(submitBean.getPaperLogId(), submitBean.getStId(),
                                submitBean.getSubjectiveAnswer(), photoStr.toString(),
                                submitBean.getRestTime(), submitBean.getIntroduction(), introductionPhotoStr.toString(), listener);
                    }
                });
            }
        });
    }

    /**
     * 在做题标记
     */
    private void toWork(AnswerSubmitBean submitBean) {
        // Starts as true and is cleared only when the answer has no content for its type. For
        // example, type 1 with empty text and an empty image list removes the stId; types outside
        // 0 to 2 always add it.
        boolean isToWork = true;
        switch (submitBean.getType()) {
            case 0:
                if (TextUtils.isEmpty(submitBean.getAnswer())) {
                    isToWork = false;
                }
                break;
            case 1:
                // Calls size() on the image lists directly, so those lists must be non-null.
                if (TextUtils.isEmpty(submitBean.getSubjectiveAnswer()) && submitBean.getSubjectiveAnswerImg().size() == 0) {
                    isToWork = false;
                }
                break;
            case 2:
                if (TextUtils.isEmpty(submitBean.getSubjectiveAnswer()) && TextUtils.isEmpty(submitBean.getIntroduction()) &&
                        submitBean.getSubjectiveAnswerImg().size() == 0 && submitBean.getIntroductionImg().size() == 0) {
                    isToWork = false;
                }
                break;
        }
        setWork(isToWork, submitBean);
    }

    /**
     * 添加或移除
     *
     * @param isSet
     * @param submitBean
     */
    private void setWork(boolean isSet, AnswerSubmitBean submitBean) {
        if (isSet) {
            // The id is added only once, so a single remove clears it.
            if (!workIds.contains(submitBean.getStId())) {
                workIds.add(submitBean.getStId());
            }
        } else {
            // Integer.valueOf selects remove(Object) rather than remove(int index); with stId 5, a
            // plain int would remove whatever element sits at position 5.
            workIds.remove(Integer.valueOf(submitBean.getStId()));
        }
    }

    /**
     * 上传图片
     */
    private void uploadImg(ArrayList<String> submitImg, UploadListener listener) {
        // An empty list completes synchronously with null and makes no network call.
        if (submitImg.size() == 0) {
            listener.complete(null);
        } else {
            RetrofitService.getInstance().uploadImgList(submitImg, "shitifeed", new RetrofitObserver<ArrayList<String>>() {
                @Override
                public void onSucess(ArrayList<String> response) {
                    listener.complete(response);
                }

                @Override
                public void onFailure(String error) {
                    // A failed upload is reported as null, the same as having no images, so
                    // callers cannot tell the two cases apart.
                    listener.complete(null);
                }
            });
        }
    }

    /**
     * Callback for uploadImg; a null list means no URLs are available.
     */
    private interface UploadListener {
        void complete(ArrayList<String> listUrl);
    }
}
