/*
 * Fetches robot questions, keyword-matched questions and answers through mApiManager, giving each
 * request its own LiveData. Every method posts loading, calls the API, then posts success or error
 * through executeResponse; the second launch lambda posts an error with null data.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse
import com.galdevex.client.bean.RobotQuestionBean

class RobotViewModel : IMViewModel() {
    /**
     * Created lazily on first access, so observers and setters share one instance per view model.
     */
    val questionsLiveData: MutableLiveData<BaseResponse<List<RobotQuestionBean?>>> by lazy {
        MutableLiveData()
    }
    val keyQuestionsLiveData: MutableLiveData<BaseResponse<List<RobotQuestionBean?>>> by lazy {
        MutableLiveData()
    }
    val answerLiveData: MutableLiveData<BaseResponse<String>> by lazy {
        MutableLiveData()
    }

    fun getRobotQuestionsByKey(question: String) {
        launch({
            // Posted before the call so observers see the loading state first.
            keyQuestionsLiveData.value = BaseResponse.loading()
            val resp = mApiManager.getRobotQuestionsByKey(question)
            executeResponse(resp, {
                keyQuestionsLiveData.value = BaseResponse.success(resp.data?.records, resp.message)
            }, {
                // The error case still forwards any records and the server message.
                keyQuestionsLiveData.value = BaseResponse.error(resp.data?.records, resp.message)
            })
        }, {
            // Failure path of launch: no data, only the message it supplies.
            keyQuestionsLiveData.value = BaseResponse.error(null, it.message)
        })
    }

    fun getRobotQuestions() {
        launch({
            questionsLiveData.value = BaseResponse.loading()
            val resp = mApiManager.getRobotQuQuestions()
            executeResponse(resp, {
                questionsLiveData.value = BaseResponse.success(resp.data?.records, resp.message)
            }, {
                questionsLiveData.value = BaseResponse.error(resp.data?.records, resp.message)
            })
        }, {
            questionsLiveData.value = BaseResponse.error(null, it.message)
        })
    }

    fun getRobotAnswer(topic: String) {
        launch({
            answerLiveData.value = BaseResponse.loading()
            val resp = mApiManager.getRobotAnswer(topic)
            executeResponse(resp, {
                // Unlike the question lists, the answer is the response data itself, not its
                // records.
                answerLiveData.value = BaseResponse.success(resp.data, resp.message)
            }, {
                answerLiveData.value = BaseResponse.error(resp.data, resp.message)
            })
        }, {
            answerLiveData.value = BaseResponse.error(null, it.message)
        })
    }
}
