package com.dalnora.laren.user.presenter;

/**
 * Only attaches a view whose interface declares no methods.
 */
public class SafetyCenterPresenter extends DomesticCommonPresenter<SafetyCenterPresenter.SafetyCenterView>{

    public SafetyCenterPresenter(SafetyCenterView safetyCenterView) {
        attachView(safetyCenterView);
    }

    public interface SafetyCenterView{

    }




}
