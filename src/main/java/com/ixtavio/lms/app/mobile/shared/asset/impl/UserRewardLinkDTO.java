/*
 * Holds one link between a user login and a reward id, with the time and percentage recorded for
 * that link; values are only stored and read back, with no checks or derived values.
 */
package com.ixtavio.lms.app.mobile.shared.asset.impl;

import java.math.BigDecimal;
import java.sql.Timestamp;

public class UserRewardLinkDTO {

    private String usrLogin;
    private Long fkRewId;
    private Timestamp usrRewDate;
    /**
     * Held as BigDecimal, unlike the Integer percentages in Reward and RewardDTO, so fractional
     * values keep their exact scale.
     */
    private BigDecimal usrRewPercent;

    /**
     * This is the only constructor and it takes all four values, so no instance can be built
     * empty.
     */
    public UserRewardLinkDTO(final String usrLogin, final Long fkRewId, final Timestamp usrRewDate,
                             final BigDecimal usrRewPercent) {
        this.usrLogin = usrLogin;
        this.fkRewId = fkRewId;
        this.usrRewDate = usrRewDate;
        this.usrRewPercent = usrRewPercent;
    }

    public String getUsrLogin() {
        return usrLogin;
    }

    public void setUsrLogin(final String usrLogin) {
        this.usrLogin = usrLogin;
    }

    public Long getFkRewId() {
        return fkRewId;
    }

    public void setFkRewId(final Long fkRewId) {
        this.fkRewId = fkRewId;
    }

    public Timestamp getUsrRewDate() {
        return usrRewDate;
    }

    public void setUsrRewDate(final Timestamp usrRewDate) {
        this.usrRewDate = usrRewDate;
    }

    public BigDecimal getUsrRewPercent() {
        return usrRewPercent;
    }

    public void setUsrRewPercent(final BigDecimal usrRewPercent) {
        this.usrRewPercent = usrRewPercent;
    }


}
