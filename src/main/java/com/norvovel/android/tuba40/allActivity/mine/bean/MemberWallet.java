package com.norvovel.android.tuba40.allActivity.mine.bean;

/**
 * 用户钱包信息
 */
public class MemberWallet {
}
