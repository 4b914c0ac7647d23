/*
 * Lets the user choose front and back ID-card photos and upload them to Qiniu storage. Click
 * listeners set in initListener open the picture picker or call submitIdCardImage, which checks
 * that both paths are set and requests an upload token for the front file's extension. When the
 * token arrives in handleDefMessage, a Qiniu UploadManager puts the front image under the returned
 * key, and UploadCompleteListener receives the result. Picker results reach SelectPicPopupWindow
 * through onActivityResult, so picSelectPopup has to exist, which initData ensures, before any
 * result comes back.
 */
package com.altenia.student.model.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.altenia.student.R;
import com.altenia.student.bean.upload.GetUploadTokenRsp;
import com.altenia.student.model.BaseFragmentActivity;
import com.altenia.student.net.upload.GetUploadTokenRequest;
import com.altenia.student.view.picselect.SelectPicPopupWindow;

/**
 * 我的页面-身份认证
 */
public class MineAuthenticationActivity extends BaseFragmentActivity {

    //认真人身份证正面框
    LinearLayout frontAlbumLayout;

    //认真人身份证背面框
    LinearLayout contraryAlbumLayout;

    //身份证正面
    ImageView frontImageView;
    /**
     * Has to be non-empty before submitIdCardImage will ask for a token; contraryImagePath is
     * checked in the same way.
     */
    String frontImagePath;

    //身份证背面
    ImageView contraryImageView;
    String contraryImagePath;

    //七牛上传图片拿到token
    GetUploadTokenRsp uploadTokenRsp;

    //调用相册或相机
    SelectPicPopupWindow picSelectPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_mine_authentication);
    }

    /**
     * 校验已选图片并请求七牛上传token
     */
    void submitIdCardImage() {
        if (TextUtils.isEmpty(frontImagePath)) {
            showToast("请选择上传的身份证图片");
        } else if (TextUtils.isEmpty(contraryImagePath)) {
            showToast("请选择上传的身份证图片");
        } else {
            // The extension is the text after the last dot, so a path ending in photo.jpg gives
            // .jpg as the token request's only argument.
            String suffix = "." + frontImagePath.substring(frontImagePath.lastIndexOf(".") + 1);
            new GetUploadTokenRequest(mHandler).start(new String[]{suffix});
            // The loading view stays up while the token request is in flight, and it is replaced
            // by the upload message once the token arrives.
            displayInnerLoadView();
        }
    }

    /**
     * 处理handler信息,强制重写此方法
     */
    @Override
    public void handleDefMessage(Message msg) {
        switch (msg.what) {
            //获取到七牛图片上传token
            case 121:
                showToast("获取token成功");
                uploadTokenRsp = (GetUploadTokenRsp) msg.obj;
                // Only a non-null token response starts an upload.
                if(null != uploadTokenRsp) {
                    // 七牛上传配置
                    com.qiniu.android.storage.Configuration config = new com.qiniu.android.storage.Configuration.Builder().a().b().c().d()
                            .zone(com.qiniu.android.common.Zone.zone0).build();
                    // The upload uses the front image path with the key and token from the
                    // response, and the outcome goes to UploadCompleteListener, which is given
                    // this activity.
                    new com.qiniu.android.storage.UploadManager(config).put(frontImagePath, uploadTokenRsp.key, uploadTokenRsp.uploadToken, new UploadCompleteListener(this));
                    displayInnerLoadView("正在上传中...");
                }
                break;
            case 131:
                showToast("保存图片成功");
                break;
            default:
                break;
        }
    }

    @Override
    public void initUi() {
        setPageTitle(R.string.renzhen_title);
        frontAlbumLayout = (LinearLayout)findViewById(R.id.chioce_front_album);
        contraryAlbumLayout = (LinearLayout)findViewById(R.id.chioce_contrary_album);
        frontImageView = (ImageView)findViewById(R.id.iv_image_front);
        contraryImageView = (ImageView)findViewById(R.id.iv_image_contrary);
    }

    @Override
    public void initData() {
        //调用相册或相机
        picSelectPopup = new SelectPicPopupWindow(this);
    }

    @Override
    public void initListener() {
        frontAlbumLayout.setOnClickListener(new FrontCropSelectClick(this));
        contraryAlbumLayout.setOnClickListener(new CropSelectClick(this));
        findViewById(R.id.btn_confirm).setOnClickListener(new SubmitClick(this));
    }

    /**
     * 回调相册或相机
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed on to picSelectPopup after the base class has seen it.
        picSelectPopup.onActivityResult(requestCode, resultCode, data);
    }
}
