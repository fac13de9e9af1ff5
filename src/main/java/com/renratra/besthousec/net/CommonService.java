/*
 * Declares the app's HTTP API as a Retrofit interface. It covers login and registration, push
 * binding, home and listing data, house search and details, comments, profile edits, image
 * uploads, house publishing, financial products and version checks. Each method sends a POST to a
 * relative path under index.php/api. Its arguments go out as form fields named by @Field, and it
 * returns an RxJava Observable of TResponse wrapping the parsed payload. Paged lists take a limit
 * and offset pair. Callers get the implementation from CommonServiceFactory.commonService, and the
 * followHouse and home/search endpoints are declared several times with different result beans.
 */
package com.renratra.besthousec.net;

import com.renratra.besthousec.bean.AuthBean;
import com.renratra.besthousec.bean.LikeBean;
import com.renratra.besthousec.bean.PushMsg;
import com.renratra.besthousec.bean.headline.HeadlineItem;
import com.renratra.besthousec.bean.home.AreaListBean;
import com.renratra.besthousec.bean.home.BannerBean;
import com.renratra.besthousec.bean.home.FinancialBean;
import com.renratra.besthousec.bean.home.HomeBean;
import com.renratra.besthousec.bean.home.HotHouseBean;
import com.renratra.besthousec.bean.home.HouseMatchBean;
import com.renratra.besthousec.bean.home.MapFindHouseBean;
import com.renratra.besthousec.bean.home.MyAttentionBean;
import com.renratra.besthousec.bean.home.NewHouseBean;
import com.renratra.besthousec.bean.home.NewHouseDetailBean;
import com.renratra.besthousec.bean.home.ReviewListInfo;
import com.renratra.besthousec.bean.home.SearchListEzf;
import com.renratra.besthousec.bean.home.SearchListXf;
import com.renratra.besthousec.bean.home.SecondHouseBean;
import com.renratra.besthousec.bean.home.SecondHouseDetailsInfo;
import com.renratra.besthousec.bean.home.TwoLevelCommentInfo;
import com.renratra.besthousec.bean.home.VersionBean;
import com.renratra.besthousec.bean.home.VillageData;
import com.renratra.besthousec.bean.mine.ContentBean;
import com.renratra.besthousec.bean.mine.FinancialTypeBean;
import com.renratra.besthousec.bean.mine.ImageInfo;
import com.renratra.besthousec.bean.mine.MyAttentionBeanEsf;
import com.renratra.besthousec.bean.mine.MyAttentionBeanXf;
import com.renratra.besthousec.bean.mine.MyAttentionBeanZf;
import com.renratra.besthousec.bean.mine.MyCommentsBean;
import com.renratra.besthousec.bean.mine.MyEntrustmentBean;
import com.renratra.besthousec.bean.mine.MyReleaseBean;
import com.renratra.besthousec.bean.mine.MyTracksBean;
import com.renratra.besthousec.bean.mine.UserBean;
import com.rent.zona.baselib.network.httpbean.TResponse;

import io.reactivex.Observable;

import java.util.ArrayList;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CommonService {
    //获取短信验证码
    @FormUrlEncoded
    @POST("index.php/api/login/sendCode")
    Observable<TResponse<Object>> getCode(@Field("phoneNumber") String phoneNumber);

    //注册
    @FormUrlEncoded
    @POST("index.php/api/login/register")
    Observable<TResponse<Object>> Register(@Field("phoneNumber") String phoneNumber, @Field("password") String password, @Field("code") String code, @Field("device_sn") String device_sn, @Field("type") int type, @Field("port_type") int port_type);

    //忘记密码
    @FormUrlEncoded
    @POST("index.php/api/login/retrieveThePassword")
    Observable<TResponse<Object>> FindPwd(@Field("phoneNumber") String phoneNumber, @Field("password") String password, @Field("code") String code, @Field("port_type") int port_type);

    //账号登录
    @FormUrlEncoded
    @POST("index.php/api/login/login")
    Observable<TResponse<UserBean>> UserPwdLogin(@Field("phoneNumber") String phoneNumber, @Field("password") String password, @Field("device_sn") String device_sn, @Field("port_type") int port_type);

    //手机号验证码登录
    @FormUrlEncoded
    @POST("index.php/api/login/phoneLogin")
    Observable<TResponse<UserBean>> PhoneLogin(@Field("phoneNumber") String phoneNumber, @Field("code") String code, @Field("device_sn") String device_sn, @Field("port_type") int port_type);

    //授权  关联手机号
    @FormUrlEncoded
    @POST("index.php/api/myUser/authAccount")
    Observable<TResponse<AuthBean>> authAccount(@Field("phoneNumber") String phoneNumber, @Field("code") String code, @Field("open_id") String open_id, @Field("device_sn") String device_sn, @Field("port_type") int port_type);

    //授权  获取用户信息
    @FormUrlEncoded
    @POST("index.php/api/myUser/auth")
    Observable<TResponse<AuthBean>> auth(@Field("open_id") String open_id, @Field("port_type") String port_type);

    //刷新token
    @FormUrlEncoded
    @POST("index.php/api/user/AccessTo")
    Observable<TResponse<UserBean>> AccessToKen(@Field("device_sn") String device_sn, @Field("type") int type, @Field("user_id") String user_id);

    //消息推送
    @FormUrlEncoded
    @POST("index.php/api/User/userPushRecord")
    Observable<TResponse<ArrayList<PushMsg>>> userPushRecord(@Field("user_id") String user_id);

    //推送 绑定
    @FormUrlEncoded
    @POST("index.php/api/User/upUserMessage")
    Observable<TResponse<Object>> upUserMessage(@Field("user_id") String user_id, @Field("token") String token, @Field("device_sn") String device_sn);

    //退出登录  清除推送访问(设备号删除)
    @FormUrlEncoded
    @POST("index.php/api/User/userOutClearData")
    Observable<TResponse<Object>> userOutClearData(@Field("user_id") String user_id);

    //广告
    @FormUrlEncoded
    @POST("index.php/api/adv/home")
    Observable<TResponse<ArrayList<BannerBean>>> getBanner(@Field("appid") String appid, @Field("port_type") int port_type, @Field("type") int type);

    //首页数据
    @FormUrlEncoded
    @POST("index.php/api/home/highQuality")
    Observable<TResponse<HomeBean>> HomeHouse(@Field("user_id") int user_id, @Field("houseType") int houseType);

    //新房
    @FormUrlEncoded
    @POST("index.php/api/NewProperty/list")
    Observable<TResponse<ArrayList<NewHouseBean>>> NewHouseList(@Field("user_id") int user_id,
                                                                @Field("location") String location,
                                                                @Field("house_type") int house_type,
                                                                @Field("trait") String trait,
                                                                @Field("highQualityHouse") int highQualityHouse,
                                                                @Field("newHouseTitle") String newHouseTitle,
                                                                @Field("priceMin") String priceMin,
                                                                @Field("priceMax") String priceMax,
                                                                @Field("areaMin") String areaMin,
                                                                @Field("areaMax") String areaMax,
                                                                @Field("saleStatus") int saleStatus,
                                                                @Field("openingTime") int openingTime,
                                                                @Field("orderBy") String orderBy,
                                                                @Field("sortType") String sortType,
                                                                @Field("limit") int limit,
                                                                @Field("offset") int offset);

    //二手房
    @FormUrlEncoded
    @POST("index.php/api/house/list")
    Observable<TResponse<ArrayList<SecondHouseBean>>> SecondHouseList(@Field("location") String location,
                                                                      @Field("houseSellType") int houseSellType,
                                                                      @Field("houseType") int houseType,
                                                                      @Field("layout") String layout,
                                                                      @Field("villageTitle") String villageTitle,
                                                                      @Field("renovate") int renovate,
                                                                      @Field("trait") String trait,
                                                                      @Field("areaMin") int areaMin,
                                                                      @Field("areaMax") int areaMax,
                                                                      @Field("highQualityHouse") int highQualityHouse,
                                                                      @Field("stairsRateMinMin") int stairsRateMinMin,
                                                                      @Field("stairsRateMinMax") int stairsRateMinMax,
                                                                      @Field("priceMin") int priceMin,
                                                                      @Field("priceMax") int priceMax,
                                                                      @Field("orientation") String orientation,
                                                                      @Field("ageMax") String ageMax,
                                                                      @Field("ageMix") String ageMix,
                                                                      @Field("leaseSex") String leaseSex,
                                                                      @Field("orderBy") String orderBy,
                                                                      @Field("sortType") String sortType,
                                                                      @Field("rentingType") String rentingType,
                                                                      @Field("limit") int limit,
                                                                      @Field("offset") int offset);

    //金融
    @FormUrlEncoded
    @POST("index.php/api/FinancialProducts/info")
    Observable<TResponse<ArrayList<FinancialBean>>> FinancialProducts(@Field("limit") int limit,
                                                                      @Field("offset") int offset);

    //实时资讯
    @FormUrlEncoded
    @POST("index.php/api/Contents/news")
    Observable<TResponse<HeadlineItem>> getNews(@Field("limit") int limit,
                                                @Field("offset") int offset);

    //猜你喜欢
    @FormUrlEncoded
    @POST("index.php/api/home/guessWhatYouLike")
    Observable<TResponse<LikeBean>> getLike(@Field("device_sn") String device_sn, @Field("user_id") int user_id
            , @Field("houseType") int houseType, @Field("specialType") int specialType,
                                            @Field("limit") int limit,
                                            @Field("offset") int offset);

    //喜欢
    @FormUrlEncoded
    @POST("index.php/api//BasicClass/like")
    Observable<TResponse<Object>> like(@Field("user_id") int user_id, @Field("building_id") int building_id, @Field("status") int status, @Field("type") int type);

    //二手房详情
    @FormUrlEncoded
    @POST("index.php/api/house/houseDetail")
    Observable<TResponse<SecondHouseDetailsInfo>> houseDetail(@Field("house_id") int house_id,
                                                              @Field("user_id") int user_id,
                                                              @Field("push_id") int push_id,
                                                              @Field("device_sn") String device_sn);

    //新房楼盘详情
    @FormUrlEncoded
    @POST("index.php/api/NewProperty/buildingDetail")
    Observable<TResponse<NewHouseDetailBean>> buildingDetail(@Field("building_id") int building_id,
                                                             @Field("user_id") int user_id,
                                                             @Field("push_id") int push_id,
                                                             @Field("device_sn") String device_sn);


    //我的
    //图片上传
    @POST("index.php/api/img/upload")
    Observable<TResponse<ImageInfo>> imgUpload(@Body MultipartBody multipartBody);

    //修改用户昵称
    @FormUrlEncoded
    @POST("index.php/api/PersonalInformation/upNickname")
    Observable<TResponse<Object>> upNickname(@Field("user_id") int user_id, @Field("type") int type, @Field("value") String value);

    //修改用户头像
    @FormUrlEncoded
    @POST("index.php/api/userSet/upAvatar")
    Observable<TResponse<Object>> upAvatar(@Field("avatar") String avatar, @Field("user_id") int user_id);

    //修改密码
    @FormUrlEncoded
    @POST("index.php/api/api/userSet/upPassword")
    Observable<TResponse<Object>> upPassword(@Field("user_id") int user_id, @Field("phoneNumber") String phoneNumber, @Field("password") String password, @Field("oldPassword") String oldPassword);

    //用户认证提交
    @FormUrlEncoded
    @POST("index.php/api/userSet/certification")
    Observable<TResponse<Object>> certification(@Field("user_id") int user_id,
                                                @Field("name") String name,
                                                @Field("idCardNo") String idCardNo,
                                                @Field("photoCardSide") String photoCardSide,
                                                @Field("photoCardPositive") String photoCardPositive);


    //帮人买
    @FormUrlEncoded
    @POST("index.php/api/buyHouse/buyHouse")
    Observable<TResponse<Object>> buyHouse(@Field("user_id") int user_id,
                                           @Field("type") int type,
                                           @Field("house_type") int house_type,
                                           @Field("region_area") String region_area,
                                           @Field("layout") String layout,
                                           @Field("renovate") int renovate,
                                           @Field("of_area_min") String of_area_min,
                                           @Field("of_area_max") String of_area_max,
                                           @Field("budget_price_min") String budget_price_min,
                                           @Field("budget_price_max") String budget_price_max,
                                           @Field("agent_sex") String agent_sex,
                                           @Field("intention_contact_time") String intention_contact_time,
                                           @Field("contact_time") String contact_time,
                                           @Field("content") String content);

    //图片上传  多张
    @POST("index.php/api/img/upload_images")
    Observable<TResponse<ArrayList<ImageInfo>>> uploadImages(@Body MultipartBody multipartBody);


    //卖房
    @FormUrlEncoded
    @POST("index.php/api/buyHouse/sellingHouse")
    Observable<TResponse<Object>> sellingHouse(
            @Field("user_id") int user_id,
            @Field("house_type") int house_type,
            @Field("property_type") int property_type,
            @Field("area") String area,
            @Field("village_title") String village_title,
            @Field("address") String address,
            @Field("price") String price,
            @Field("name") String name,
            @Field("tel") String tel,
            @Field("intention_contact_time") String intention_contact_time,
            @Field("contact_time") String contact_time);

    //二手房列表
    @FormUrlEncoded
    @POST("index.php/api/house/recommend")
    Observable<TResponse<ArrayList<SecondHouseBean>>> recommend(@Field("location") String location,
                                                                @Field("village_id") String village_id,
                                                                @Field("houseSellType") int houseSellType,
                                                                @Field("houseType") int houseType,
                                                                @Field("layout") String layout,
                                                                @Field("renovate") int renovate,
                                                                @Field("rentingType") int rentingType,
                                                                @Field("areaMin") int areaMin,
                                                                @Field("areaMax") int areaMax,
                                                                @Field("stairsRateMinMin") int stairsRateMinMin,
                                                                @Field("stairsRateMinMax") int stairsRateMinMax,
                                                                @Field("priceMin") int priceMin,
                                                                @Field("priceMax") int priceMax,
                                                                @Field("orientation") String orientation,
                                                                @Field("trait") String trait,
                                                                @Field("limit") int limit,
                                                                @Field("offset") int offset);


    //二手房发布
    @FormUrlEncoded
    @POST("index.php/api/house/index")
    Observable<TResponse<Object>> releaseHouse(@Field("user_id") int user_id,
                                               @Field("is_type") int is_type,
                                               @Field("houseType") int houseType,
                                               @Field("title") String title,
                                               @Field("communityName") String communityName,
                                               @Field("apartment_shi") String apartment_shi,
                                               @Field("apartment_ting") String apartment_ting,
                                               @Field("apartment_wei") String apartment_wei,
                                               @Field("ofArea") String ofArea,
                                               @Field("innerArea") String innerArea,
                                               @Field("price") String price,
                                               @Field("renovate") int renovate,
                                               @Field("label") String label,
                                               @Field("orientation") String orientation,
                                               @Field("content") String content,
                                               @Field("stairsRate") String stairsRate,
                                               @Field("houseFacilitiesId") String houseFacilitiesId,
                                               @Field("img_id") String img_id,
                                               @Field("rentingType") int rentingType,
                                               @Field("paymentMethod") String paymentMethod,
                                               @Field("name") String name,
                                               @Field("tel") String tel,
                                               @Field("leaseRequirement") String leaseRequirement,
                                               @Field("leaseSex") String leaseSex,
                                               @Field("unitPrice") String unitPrice,
                                               @Field("coverPhotoId") String coverPhotoId

    );


    //二手房修改
    @FormUrlEncoded
    @POST("index.php/api/StationedInTheField/houseUpdate")
    Observable<TResponse<Object>> houseUpdate(@Field("house_id") int house_id,
                                              @Field("user_id") int user_id,
                                              @Field("is_type") int is_type,//0出租房源  1二手房源
                                              @Field("houseType") int houseType,//商铺 写字楼 公寓 车库
                                              @Field("title") String title,
                                              @Field("communityName") String communityName,
                                              @Field("apartment_shi") String apartment_shi,
                                              @Field("apartment_ting") String apartment_ting,
                                              @Field("apartment_wei") String apartment_wei,
                                              @Field("ofArea") String ofArea,
                                              @Field("innerArea") String innerArea,
                                              @Field("price") String price,
                                              @Field("renovate") int renovate,
                                              @Field("label") String label,//有电梯等
                                              @Field("orientation") String orientation,
                                              @Field("content") String content,
                                              @Field("stairsRate") String stairsRate,
                                              @Field("houseFacilitiesId") String houseFacilitiesId,
                                              @Field("img_id") String img_id,
                                              @Field("rentingType") int rentingType,//0整租  1合租  2独栋
                                              @Field("paymentMethod") String paymentMethod,
                                              @Field("name") String name,
                                              @Field("tel") String tel,
                                              @Field("leaseRequirement") String leaseRequirement,
                                              @Field("leaseSex") String leaseSex,
                                              @Field("unitPrice") String unitPrice,
                                              @Field("coverPhotoId") String coverPhotoId


    );


    //我的列表
    @FormUrlEncoded
    @POST("index.php/api/PersonalInformation/entrustList")
    Observable<TResponse<MyEntrustmentBean>> entrustList(@Field("user_id") int user_id,
                                                         @Field("type") int type,
                                                         @Field("limit") int limit,
                                                         @Field("offset") int offset);


    //我的操作
    @FormUrlEncoded
    @POST("index.php/api/PersonalInformation/entrustListUp")
    Observable<TResponse<MyEntrustmentBean>> cancelEntrust(@Field("user_id") int user_id,
                                                           @Field("id") int id,
                                                           @Field("value") String value,
                                                           @Field("type") int type);

    //我的关注
    @FormUrlEncoded
    @POST("index.php/api/myUser/followHouse")
    Observable<TResponse<ArrayList<MyAttentionBeanXf>>> followHouse1(@Field("user_id") int user_id,
                                                                     @Field("status") int status,
                                                                     @Field("limit") int limit,
                                                                     @Field("offset") int offset);

    /**
     * Sends the same request as followHouse1 to the same endpoint but parses the reply into
     * MyAttentionBeanEsf items. Retrofit binds one response type per method, so the server's reply
     * is read as whichever bean the called method declares. The caller must choose the method that
     * fits the list it requests through status, or fields will not line up.
     */
    @FormUrlEncoded
    @POST("index.php/api/myUser/followHouse")
    Observable<TResponse<ArrayList<MyAttentionBeanEsf>>> followHouse2(@Field("user_id") int user_id,
                                                                      @Field("status") int status,
                                                                      @Field("limit") int limit,
                                                                      @Field("offset") int offset);

    /**
     * A third binding of myUser/followHouse, identical in fields to the other two, whose reply is
     * parsed into MyAttentionBeanZf items.
     */
    @FormUrlEncoded
    @POST("index.php/api/myUser/followHouse")
    Observable<TResponse<ArrayList<MyAttentionBeanZf>>> followHouse3(@Field("user_id") int user_id,
                                                                     @Field("status") int status,
                                                                     @Field("limit") int limit,
                                                                     @Field("offset") int offset);

    //我的关注
    @FormUrlEncoded
    @POST("index.php/api/myUser/myFollowHouse")
    Observable<TResponse<ArrayList<MyAttentionBean>>> myFollowHouse(@Field("user_id") int user_id,
                                                                    @Field("limit") int limit,
                                                                    @Field("offset") int offset);

    //我的评论
    @FormUrlEncoded
    @POST("index.php/api/myUser/myComments")
    Observable<TResponse<MyCommentsBean>> myComments(@Field("user_id") int user_id,
                                                     @Field("limit") int limit,
                                                     @Field("offset") int offset);

    //评论删除
    @FormUrlEncoded
    @POST("index.php/api/myUser/myCommentsDel")
    Observable<TResponse<Object>> myCommentsDel(@Field("user_id") int user_id, @Field("commentsId") int commentsId);

    //评论一级列表数据
    @FormUrlEncoded
    @POST("index.php/api/houseComment/reviewList")
    Observable<TResponse<ArrayList<ReviewListInfo>>> reviewList(@Field("house_id") int house_id, @Field("user_id") int user_id);

    //发表评论
    @FormUrlEncoded
    @POST("index.php/api/houseComment/review")
    Observable<TResponse<ReviewListInfo>> HouseCommentReview(@Field("house_id") int house_id,
                                                             @Field("user_id") int user_id,
                                                             @Field("type") int type,
                                                             @Field("anonymous") int anonymous,
                                                             @Field("content") String content,
                                                             @Field("images_id") String images_id);

    //二级评论
    @FormUrlEncoded
    @POST("index.php/api/houseComment/twoLevelComment")
    Observable<TResponse<ReviewListInfo>> twoLevelComment(@Field("user_id") int user_id,
                                                          @Field("content") String content, @Field("comment_id") int comment_id);

    //获取二级评论
    @FormUrlEncoded
    @POST("index.php/api/houseComment/getTwoLevelComment")
    Observable<TResponse<ArrayList<TwoLevelCommentInfo>>> getTwoLevelComment(@Field("comment_id") int comment_id);

    //二级评论点赞
    @FormUrlEncoded
    @POST("index.php/api/houseComment/twoLevelLikes")
    Observable<TResponse<Object>> twoLevelLikes(@Field("user_id") int user_id, @Field("comment_id") int comment_id);

    //内容详情
    @FormUrlEncoded
    @POST("index.php/api/Contents/contents")
    Observable<TResponse<ContentBean>> Contents(@Field("content_id") int content_id);

    //删除浏览记录
    @FormUrlEncoded
    @POST("index.php/api/myUser/delBrowseRecords")
    Observable<TResponse<Object>> delBrowseRecords(@Field("user_id") int user_id,
                                                   @Field("device_sn") String device_sn,
                                                   @Field("house_type") int house_type);

    //我的足迹
    @FormUrlEncoded
    @POST("index.php/api/myUser/browseRecords")
    Observable<TResponse<MyTracksBean>> browseRecords(@Field("user_id") int user_id,
                                                      @Field("houseType") int houseType,
                                                      @Field("device_sn") String device_sn,
                                                      @Field("limit") int limit,
                                                      @Field("offset") int offset);

    //我的发布
    @FormUrlEncoded
    @POST("index.php/api/myUser/myRelease")
    Observable<TResponse<MyReleaseBean>> myRelease(@Field("user_id") int user_id,
                                                   @Field("status") int status,
                                                   @Field("limit") int limit,
                                                   @Field("offset") int offset);

    //下架
    @FormUrlEncoded
    @POST("index.php/api/myUser/end")
    Observable<TResponse<Object>> lowerFrame(@Field("user_id") int user_id, @Field("house_id") int house_id);

    //房色房号
    @FormUrlEncoded
    @POST("index.php/api/BasicClass/hotInfo")
    Observable<TResponse<ArrayList<HotHouseBean>>> hotInfo(@Field("type") int type,
                                                           @Field("limit") int limit,
                                                           @Field("offset") int offset);

    //模糊查询小区or地址
    @FormUrlEncoded
    @POST("index.php/api/house/housingList")
    Observable<TResponse<VillageData>> housingList(@Field("title") String title,
                                                   @Field("limit") int limit,
                                                   @Field("offset") int offset);

    //贷款用户资质
    @FormUrlEncoded
    @POST("index.php/api/FinancialProducts/financialApply")
    Observable<TResponse<Object>> financialApply(@Field("user_id") int user_id,
                                                 @Field("finance_type_id") String finance_type_id,
                                                 @Field("names") String names,
                                                 @Field("photo") String photo,@Field("reply_time")String specifies);

    //金融类型
    @FormUrlEncoded
    @POST("index.php/api/FinancialProducts/financialType")
    Observable<TResponse<ArrayList<FinancialTypeBean>>> financialType(@Field("appid") String appid);

    //匹配房源
    @FormUrlEncoded
    @POST("index.php/api/house/matching")
    Observable<TResponse<ArrayList<HouseMatchBean>>> matching(@Field("matching_time") String matching_time,
                                                              @Field("area") String area,
                                                              @Field("layout") String layout,//房型
                                                              @Field("type") int type,//户型
                                                              @Field("house_type") int house_type,//户型
                                                              @Field("village_id") int village_id,
                                                              @Field("priceMin") int priceMin,
                                                              @Field("priceMax") int priceMax,
                                                              @Field("of_area_min") int of_area_min,
                                                              @Field("of_area_max") int of_area_max,
                                                              @Field("matching") String matching,
                                                              @Field("limit") int limit,
                                                              @Field("offset") int offset);

    //顶部筛选地域获取
    @FormUrlEncoded
    @POST("index.php/api/MapHouse/areaList")
    Observable<TResponse<AreaListBean>> areaList(@Field("houseSellType") int type,
                                                 @Field("area_id") String area_id,
                                                 @Field("level") int level);

    //地图找房
    @FormUrlEncoded
    @POST("index.php/api/MapHouse/area")
    Observable<TResponse<ArrayList<MapFindHouseBean>>> mapFindHouse(@Field("houseSellType") int houseSellType,
                                                                    @Field("location") String location,//地域id
                                                                    @Field("level") int level);

    //客户通知
    @FormUrlEncoded
    @POST("index.php/api/user/myCustomer")
    Observable<TResponse<ArrayList<HeadlineItem>>> HouseHeadlineList(@Field("user_id") int user_id,
                                              @Field("limit") int limit,
                                              @Field("offset") int offset);

    //发布摊位
    @FormUrlEncoded
    @POST("index.php/api/Release/releaseStall")
    Observable<TResponse<Object>> releaseStall(@Field("user_id") int user_id,
                                               @Field("houseType") int houseType,
                                               @Field("house_id") int house_id,
                                               @Field("propertyType") int propertyType,
                                               @Field("address") String address,
                                               @Field("area") String area,
                                               @Field("price") String price,
                                               @Field("title") String title,
                                               @Field("content") String content,
                                               @Field("img_id") String img_id,
                                               @Field("coverPhotoId") String coverPhotoId,
                                               @Field("contactsName") String contactsName,
                                               @Field("contactsTel") String contactsTel,
                                               @Field("teamType") String teamType,
                                               @Field("brand_title") String brand_title);

    //获取最新版本
    @FormUrlEncoded
    @POST("index.php/api/BasicClass/upVersion")
    Observable<TResponse<VersionBean>> upVersion(@Field("versionNumber") String versionNumber, @Field("device_type") int device_type, @Field("port_type") int port_type);

    //搜索房源  售卖房
    @FormUrlEncoded
    @POST("index.php/api/home/search")
    Observable<TResponse<ArrayList<SearchListEzf>>> searchEsf(@Field("searchValue") String searchValue,
                                                              @Field("type") int type,
                                                              @Field("limit") int limit,
                                                              @Field("offset") int offset);


    //搜索房源  新房
    @FormUrlEncoded
    @POST("index.php/api/home/search")
    Observable<TResponse<ArrayList<SearchListXf>>> searchXf(@Field("searchValue") String searchValue,
                                                            @Field("type") int type,
                                                            @Field("limit") int limit,
                                                            @Field("offset") int offset);

    //查找房源  售卖房
    @FormUrlEncoded
    @POST("index.php/api/home/search")
    Observable<TResponse<ArrayList<SearchListEzf>>> startFindHouseEzf(@Field("type") int type,
                                                                      @Field("searchValue") String searchValue,
                                                                      @Field("houseModel") String houseModel,
                                                                      @Field("priceMin") String priceMin,
                                                                      @Field("priceMax") String priceMax,
                                                                      @Field("sexRestriction") String sexRestriction,
                                                                      @Field("houseType") int houseType,
                                                                      @Field("renovation") int renovation,
                                                                      @Field("rentingType") int rentingType,
                                                                      @Field("limit") int limit,
                                                                      @Field("offset") int offset);


    //查找房源  新房
    @FormUrlEncoded
    @POST("index.php/api/home/search")
    Observable<TResponse<ArrayList<SearchListXf>>> startFindHouseXf(@Field("type") int type,
                                                                    @Field("searchValue") String searchValue,
                                                                    @Field("houseModel") String houseModel,
                                                                    @Field("priceMin") String priceMin,
                                                                    @Field("priceMax") String priceMax,
                                                                    @Field("houseType") int houseType,
                                                                    @Field("time") int time,
                                                                    @Field("limit") int limit,
                                                                    @Field("offset") int offset);
}
