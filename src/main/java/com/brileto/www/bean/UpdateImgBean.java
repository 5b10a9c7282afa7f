package com.brileto.www.bean;

/**
 * 更新头像: imageUrl is the storage key of the uploaded picture.
 */
public class UpdateImgBean {
    public String token;
    public String imageUrl;

    public UpdateImgBean(String token, String imageUrl) {
        this.token = token;
        this.imageUrl = imageUrl;
    }
}
