/*
 * Public fields describing an upload: plant and profession ids, URLs, user, type, publisher role
 * and comment. None has a default.
 */
package com.quanoto.redhat.ui.bean;

import java.util.List;

public class UploadRecordBean {

    public String constructionPlantId;
    public String professionId;
    public List<String> urls;
    public String userId;

       public String type;
    //发布人角色
       public String publisherRole;
    //评论
       public String comment;
}
