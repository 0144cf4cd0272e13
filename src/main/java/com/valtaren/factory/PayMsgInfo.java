package com.valtaren.factory;

/**
 * What a channel tells of its last payment; the Baidu channel tells none.
 */
public class PayMsgInfo {
}
