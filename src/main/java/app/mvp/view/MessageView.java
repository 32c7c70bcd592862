/*
 * Declares two void callbacks, one with no arguments and one receiving a list of MessageBean.
 */
package app.mvp.view;

import com.telrobex.mode.bean.MessageBean;

import java.util.List;

public interface MessageView {
    void getMessageListCompleted();
    void getMessageListSuccess(List<MessageBean> messageBeanList);
}
