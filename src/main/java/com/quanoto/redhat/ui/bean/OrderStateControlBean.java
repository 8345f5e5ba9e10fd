/*
 * Holds one worker's order-taking settings: workerId plus a list of OrderStatesBean. Each entry
 * carries a profession, its verify state and whether orders are taken for it. Both classes have
 * only plain accessors, with no checks.
 */
package com.quanoto.redhat.ui.bean;

import java.util.List;

/**
 * The worker's order-taking switch, one entry per profession.
 */
public class OrderStateControlBean {
    private String workerId;
    /**
     * Null until set, so callers that iterate it must check for null first.
     */
    private List<OrderStatesBean> orderStates;

    public String getWorkerId() {
        return workerId;
    }

    public void setWorkerId(String workerId) {
        this.workerId = workerId;
    }

    public List<OrderStatesBean> getOrderStates() {
        return orderStates;
    }

    public void setOrderStates(List<OrderStatesBean> orderStates) {
        this.orderStates = orderStates;
    }

    /**
     * state is the profession's verify state (VerifyState values); orderState is 1 when orders
     * are taken and 2 when not.
     */
    public static class OrderStatesBean {
        private String professionId;
        private String professionName;
        /**
         * Defaults to 0 until set.
         */
        private int state;
        /**
         * Defaults to 0 when never set, which is neither 1 nor 2.
         */
        private int orderState;

        public String getProfessionId() {
            return professionId;
        }

        public void setProfessionId(String professionId) {
            this.professionId = professionId;
        }

        public String getProfessionName() {
            return professionName;
        }

        public void setProfessionName(String professionName) {
            this.professionName = professionName;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getOrderState() {
            return orderState;
        }

        public void setOrderState(int orderState) {
            this.orderState = orderState;
        }
    }
}
