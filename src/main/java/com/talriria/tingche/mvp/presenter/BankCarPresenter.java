/*
 * Drives the bank-card screens: it sends a verification code to a phone number, loads the cards
 * already bound, and submits a new card once every field passes a local check. Each request
 * follows the same path: a string map of parameters and an endpoint name from Api go to the shared
 * DataManager, the result is composed with RxUtils.ioToMainSchedulerHelper(), and success or a
 * parsed error is routed to the matching BankCardView callback. Each Disposable is then handed to
 * addSubscribe.
 */
package com.talriria.tingche.mvp.presenter;

import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.BankCardBean;
import com.talriria.tingche.http.bean.VerificationCodeBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.BankCardView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class BankCarPresenter extends BasePresenter<BankCardView> {
    /**
     * Created once per presenter from the application-wide context and reused by all three
     * requests.
     */
    private DataManager dataManager = new DataManager(TcApplication.getContxt());

    /**
     * 获取验证码
     *
     * @param phone 手机号码
     * @param tel_prefix 区域码
     */
    public void getCode(String phone, String tel_prefix) {
        // The type field is fixed at "1"; phone and prefix are sent as given with no local check,
        // so an empty number still reaches the server.
        Map<String, String> params
                = new HashMap<>();
        params.put("mobile", phone);
        params.put("type", "1");
        params.put("tel_prefix", tel_prefix);
        String function = Api.getInstance().getVerificationCode();
        Disposable disposable = dataManager.getVerificationCode(params, function)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<VerificationCodeBean>(getView()) {

                    @Override
                    public void onNext(VerificationCodeBean verificationCodeBean) {
                        // Only the arrival of a response matters here; the bean's contents are not
                        // read.
                        getView().showVerificationCodeSuccess();
                    }

                    @Override
                    public void onErrorParse(int errorCode, String errorMsg) {
                        getView().showVerificationCodeFailed(errorCode, errorMsg);
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * 获取已绑定的银行卡
     */
    public void getMyBankCard() {
        // The map stays empty, so the request carries no fields of its own.
        HashMap<String, String> params = new HashMap<>();
        String function = Api.getInstance().getBankCarIndex();
        Disposable disposable = dataManager.getMyBankCard(params, function)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<BankCardBean>(getView()) {
                    @Override
                    public void onNext(BankCardBean bankCardBean) {
                        getView().showBankCardView(bankCardBean);
                    }

                    @Override
                    public void onErrorParse(int errorCode, String errorMsg) {
                        getView().showBankCardViewFailed(errorCode, errorMsg);
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * 添加银行卡
     *
     * @param name     银行卡持卡人
     * @param cardNum  银行卡号
     * @param bankId   银行id
     * @param bankName 银行名称
     * @param phone    手机号码
     * @param code     验证码
     */
    public void submitBankCard(String name, String cardNum, String bankId, String bankName, String phone, String code) {
        Map<String, String> params = new HashMap<>();
        // The endpoint name is looked up before validation, but no request is made if any check
        // below returns early.
        String function = Api.getInstance().getSubmitBankCardInfo();

        // Fields are checked in form order and only the first empty one is reported, e.g. an empty
        // name and an empty code show just the name prompt.
        if (StringUtil.isEmpty(name)) {
            getView().showParamsError("您还未输入姓名");
            return;
        }

        if (StringUtil.isEmpty(cardNum)) {
            getView().showParamsError("您还未输入卡号");
            return;
        }

        if (StringUtil.isEmpty(bankId)) {
            getView().showParamsError("您还未选择所属银行");
            return;
        }

        if (StringUtil.isEmpty(bankName)) {
            getView().showParamsError("您还未输入开户行");
            return;
        }

        if (StringUtil.isEmpty(phone)) {
            getView().showParamsError("您还未输入手机号");
            return;
        }

        if (StringUtil.isEmpty(code)) {
            getView().showParamsError("您还未输入验证码");
            return;
        }

        // Server field names differ from the parameters: bankName goes to bank_name, cardNum to
        // bank_number and bankId to bank_type_id.
        params.put("bank_name", bankName);
        params.put("bank_number", cardNum);
        params.put("bank_type_id", bankId);
        params.put("name", name);
        params.put("code", code);
        params.put("mobile", phone);

        Disposable disposable = dataManager.addBankCard(params, function)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onErrorParse(int errorCode, String errorMsg) {
                        getView().showAddBankCardFailed(errorCode, errorMsg);
                    }

                    @Override
                    public void onNext(Object o) {
                        getView().showAddBankCardSuccess();
                    }
                });
        addSubscribe(disposable);
    }
}
