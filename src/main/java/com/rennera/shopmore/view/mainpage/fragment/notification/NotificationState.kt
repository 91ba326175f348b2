/*
 * States the notification screen observes: Idle first, Logout when the session ends, or one tab's
 * message list.
 */
package com.rennera.shopmore.view.mainpage.fragment.notification

import brivevex.model.NotificationMessage

sealed class NotificationState {
    data object Idle: NotificationState()         //初始化狀態

    data object Logout: NotificationState()                       //登出

    /**
     * time defaults to an empty string when not given.
     */
    data class ChangeMessageList(val messageList: List<NotificationMessage>,
                                 val selectTab: Int,
                                 val time: String = ""): NotificationState()      //開啟特定Tab頁面
}
