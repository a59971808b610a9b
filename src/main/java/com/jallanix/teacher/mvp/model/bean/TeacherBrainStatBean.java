/*
 * Response object extending BaseResponse that carries statistics: group and camp counts, signed-in
 * and participating user counts, a wechat graffiti count, an overall participation rate, an
 * interactive type and a number. All methods are plain getters and setters with no computation.
 */
package com.jallanix.teacher.mvp.model.bean;

import com.jallanix.common.bean.BaseResponse;

public class TeacherBrainStatBean extends BaseResponse {
    /**
     * Each int counter starts at 0, so a value that was never set reads the same as a real zero.
     */
    private int group_number;
    private int camp_number;
    private int siginin_user_number;
    private int wechat_graffiti_number;
    private int participation_users_number;
    /**
     * The only string among the statistics. It is stored exactly as given, with no parsing to a
     * number.
     */
    private String overall_participation_rate;

    /**
     * interactive_type and number are kept alongside the counts, and no method here relates them
     * to the other fields.
     */
    private int interactive_type;
    private int number;


    public int getGroup_number() {
        return group_number;
    }

    public void setGroup_number(int group_number) {
        this.group_number = group_number;
    }

    public int getCamp_number() {
        return camp_number;
    }

    public void setCamp_number(int camp_number) {
        this.camp_number = camp_number;
    }

    public int getSiginin_user_number() {
        return siginin_user_number;
    }

    public void setSiginin_user_number(int siginin_user_number) {
        this.siginin_user_number = siginin_user_number;
    }

    public int getWechat_graffiti_number() {
        return wechat_graffiti_number;
    }

    public void setWechat_graffiti_number(int wechat_graffiti_number) {
        this.wechat_graffiti_number = wechat_graffiti_number;
    }

    public int getParticipation_users_number() {
        return participation_users_number;
    }

    public void setParticipation_users_number(int participation_users_number) {
        this.participation_users_number = participation_users_number;
    }

    public String getOverall_participation_rate() {
        return overall_participation_rate;
    }

    public void setOverall_participation_rate(String overall_participation_rate) {
        this.overall_participation_rate = overall_participation_rate;
    }

    public int getInteractive_type() {
        return interactive_type;
    }

    public void setInteractive_type(int interactive_type) {
        this.interactive_type = interactive_type;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
