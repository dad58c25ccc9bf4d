/*
 * Wraps a single list of WalletCard items; getCardList returns null until setCardList stores one.
 */
package com.talriria.tingche.http.bean;

import com.talriria.tingche.http.bean.v1.basictypebean.WalletCard;

import java.util.List;

public class WalletCardListBean {

    private List<WalletCard> cardList;

    public List<WalletCard> getCardList() {
        return cardList;
    }

    public void setCardList(List<WalletCard> cardList) {
        this.cardList = cardList;
    }

}
