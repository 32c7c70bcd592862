/*
 * Declares three void callbacks; only one takes an argument, a list of MessageBean.
 */
package app.mvp.view;

import com.telrobex.mode.bean.MessageBean;

import java.util.List;

public interface MessageDeleteView {
    void getMessageListCompleted();
    void getMessageListSuccess(List<MessageBean> messageBeanList);
    void deleteMessageSuccess();
}
