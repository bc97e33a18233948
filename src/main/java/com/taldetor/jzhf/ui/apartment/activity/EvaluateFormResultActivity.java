/*
 * Shows a house-price assessment report for an AssessmentModel passed in the starting Intent.
 * onCreate first fills the house details from that model. initData then asks ApartmentRepository
 * for a valuation and fills in the price, rent, mortgage value and month-on-month change, or swaps
 * in a no-data view. When the valuation carries a share URL, a WebView loads it; if no error is
 * recorded, the share button appears, and tapping it draws the WebView into a bitmap for
 * ShareDialog. After the first layout, fitMargins spreads any unused screen height over the
 * margins of the main sections.
 */
package com.taldetor.jzhf.ui.apartment.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.ApartmentRepository;
import com.taldetor.jzhf.model.AssessmentModel;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.apartment.model.InquiryFormModel;
import com.taldetor.jzhf.ui.house.HousePriceTrendActivity;
import com.taldetor.jzhf.ui.house.MortgageActivity;
import com.taldetor.jzhf.ui.house.widget.LoadingView;
import com.taldetor.jzhf.ui.widget.ShareDialog;
import com.taldetor.jzhf.util.NumberHelper;
import com.taldetor.jzhf.util.PromptUtil;
import com.taldetor.jzhf.util.WebUrlUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * @desc 房价评估表单结果页面
 */
@Deprecated
public class EvaluateFormResultActivity extends BaseActivity {

    // Views are bound by EvaluateFormResultActivity$$ViewBinder
    TextView txtEvaluateTitle;
    /**
     * noDataView and linearContent are used as alternatives: showNoDataPage hides the content and
     * shows this view instead.
     */
    View noDataView;
    View linearContent;

    TextView txtTotalMoney;
    TextView txtPrice;
    TextView txtPercent;
    ImageView imgArrow;

    TextView txtRentPrice;

    TextView txtMortgagePrice;
    TextView txtGoMortgage;

    TextView txtAddress;

    TextView txtUseage;
    TextView txtDecoration;
    TextView txtFloor;
    TextView txtHouseDetail;
    TextView txtBuiltArea;
    TextView txtTowards;
    TextView txtTotalFloor;

    TextView txtEvaluateTime;
    TextView txtRentTitle;
    TextView txtMortgageTitle;
    /**
     * Read from the Intent in onCreate, and the activity finishes when it is absent, so later
     * methods treat it as non-null. initData also writes the valuation's price and rent into it
     * before it is handed to MortgageActivity.
     */
    private AssessmentModel assessmentModel;

    TextView mTxtCompleteMore;
    View mBtnBack;
    TextView mTvShare;
    TextView mTvTitle;
    View mImgCrown;
    View mLinearTitle;
    View mLinearTotalPrice;
    TextView mTxtTrend;
    View mLinearInfo;
    TextView txtSaleHouse;
    TextView txtGoRent;
    View mLinearRentMortgageInfo;
    View mLinearHouseInfo;
    View mTotalContent;
    WebView mWeb;
    /**
     * Starts true and is only ever switched to false, by the web callbacks; configShare reads it
     * once the page finishes.
     */
    private boolean webLoadSucceed = true;
    /**
     * Used by loadWeb to add parameters to the share URL before loading it.
     */
    private WebUrlUtils mWebUrlUtils;
    /**
     * Stays null until a valuation with a total price arrives, which is why the mortgage click
     * checks it.
     */
    private InquiryFormModel inquiryForm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // enableSlowWholeDocumentDraw has to be called before any WebView is created, so it comes
        // before setContentView inflates mWeb. It lets the WebView draw its whole page rather than
        // only the visible part, which the bitmap capture in share relies on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
        setContentView(R.layout.activity_evaluate_form_result);
        setImmersiveStatusBar(true, 0);
        // Binding must follow setContentView and precede every use of the view fields below.
        ButterKnife.bind(this);
        mWebUrlUtils = new WebUrlUtils();
        // Sharing stays hidden until a web page has finished loading with no failure recorded.
        mTvShare.setVisibility(View.GONE);
        assessmentModel = (AssessmentModel) getIntent().getSerializableExtra("AssessmentModel");
        // Without a model there is nothing to show; the return keeps initView and initData from
        // dereferencing null.
        if (assessmentModel == null) {
            finish();
            return;
        }
        setTitle("房价评估报告");
        initView();
        initData();
    }


    /**
     * Loads the share page and records in webLoadSucceed whether anything failed, so that
     * configShare can decide on the share button when loading ends.
     */
    private void loadWeb(String url) {
        mWeb.loadUrl(mWebUrlUtils.addParamToUrl(url));
        mWeb.setEnabled(false);
        mWeb.getSettings().setJavaScriptEnabled(true);
        mWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // A page whose title equals this text counts as failed, even when it arrived with
                // a normal status.
                if ("系统发生错误".equals(title)) {
                    webLoadSucceed = false;
                }
                super.onReceivedTitle(view, title);
            }
        });
        mWeb.setWebViewClient(new WebViewClient() {
            // Both onReceivedError overloads mark failure: newer platform versions call the
            // request-based one, older ones the code-based one.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                webLoadSucceed = false;
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                webLoadSucceed = false;
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // Any HTTP error status other than 404 marks failure, so a 404 leaves sharing
                // possible; the version check guards the WebResourceResponse calls.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (errorResponse != null && errorResponse.getStatusCode() != 404)
                        webLoadSucceed = false;
                }
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // An SSL error counts as failure, and super keeps the default handling, which
                // cancels the load.
                webLoadSucceed = false;
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The share decision is made at the end of loading, from whatever failures have
                // been recorded up to this point.
                configShare();
            }
        });

    }

    /**
     * Shows the share button only when no failure was recorded; nothing ever hides it again
     * afterwards.
     */
    private void configShare() {
        if (webLoadSucceed) {
            mTvShare.setVisibility(View.VISIBLE);
            mTvShare.setText("分享");
        }
    }

    /**
     * Overridden so the title goes into the layout's own title text view instead of the window
     * title, which means mTvTitle must already be bound.
     */
    @Override
    public void setTitle(CharSequence title) {
        mTvTitle.setText(title);
    }

    /**
     * Requests the valuation for the current city and the entered house. bindToLifecycle ties the
     * subscription to this activity's lifecycle, so the callbacks stop once the activity ends.
     */
    private void initData() {

        ApartmentRepository.getInstance().getInquiryResultsNew(getLocateCityID(), assessmentModel)
                .compose(this.<InquiryFormModel>bindToLifecycle()).subscribe(new DefaultSubscriber<InquiryFormModel>() {
            @Override
            public void onNext(InquiryFormModel formModel) {
                super.onNext(formModel);
                // A valuation without a total price is treated the same as having no result.
                if (formModel == null || TextUtils.isEmpty(formModel.getTotalprice())) {
                    showNoDataPage();
                } else {
                    inquiryForm = formModel;
                    // Only a non-empty share URL starts the WebView, so without one the share
                    // button never appears.
                    if (!TextUtils.isEmpty(inquiryForm.getShareUrl())) {
                        loadWeb(inquiryForm.getShareUrl());
                    }
                    // Extends the title that initView set, so for region R the title "X·住宅"
                    // becomes "X·住宅·R".
                    if (!TextUtils.isEmpty(formModel.getRegionName()))
                        txtEvaluateTitle.append("·" + formModel.getRegionName());
                    txtTotalMoney.setText(formModel.getTotalprice());
                    if (!TextUtils.isEmpty(formModel.getTotalprice())) {
                        // The total price here, and a non-zero rent below, are copied into
                        // assessmentModel, which the mortgage screen receives later.
                        assessmentModel.setPrice(formModel.getTotalprice());
                    }
                    if (!TextUtils.isEmpty(formModel.getPrice())) {
                        txtPrice.setText("单价：" + formModel.getPrice() + "元");
                    } else {
                        txtPrice.setText("单价：--");
                    }
                    if (!TextUtils.isEmpty(formModel.getRent())) {
                        // Text that does not parse leaves the value at 0, so it shows as "--" just
                        // like a real zero. For example, "3500" is shown and saved, while "0" or
                        // "abc" gives "--".
                        float rentNumber = 0;
                        try {
                            rentNumber = Float.valueOf(formModel.getRent());
                        } catch (NumberFormatException e) {
                        }
                        if (rentNumber == 0) {
                            txtRentPrice.setText("--");
                        } else {
                            assessmentModel.setRentPrice(formModel.getRent());
                            txtRentPrice.setText(formModel.getRent());
                        }
                    } else {
                        txtRentPrice.setText("--");
                    }
                    if (!TextUtils.isEmpty(formModel.getHftDyTotalPrice())) {
                        txtMortgagePrice.setText(formModel.getHftDyTotalPrice());
                    } else {
                        txtMortgagePrice.setText("--");
                    }
                    // The mortgage entry is shown only when the flag is exactly "1".
                    if ("1".equals(formModel.getOpenDyFlag())) {
                        txtGoMortgage.setVisibility(View.VISIBLE);
                    } else {
                        txtGoMortgage.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(formModel.getRatioByLastMonthForPrice())) {
                        txtPercent.setText("--");
                        txtPercent.setTextColor(0xFF424344);
                        imgArrow.setVisibility(View.GONE);
                    } else {
                        // The ratio is a fraction. "0.035" passes 3.5 to formatNumber and shows it
                        // with a percent sign and the up arrow. "-0.02" passes 2 and shows the
                        // down arrow. Text that does not parse stays 0 and displays "--".
                        float ratio = 0;
                        try {
                            ratio = Float.valueOf(formModel.getRatioByLastMonthForPrice());
                        } catch (NumberFormatException e) {
                        }
                        // For a zero ratio the arrow's visibility is left unchanged; only an empty
                        // ratio hides it.
                        if (ratio == 0) {
                            txtPercent.setText("--");
                            txtPercent.setTextColor(0xFF424344);
                        } else if (ratio > 0) {
                            txtPercent.setText(NumberHelper.formatNumber(ratio * 100) + "%");
                            txtPercent.setTextColor(0xFFFF6702);
                            imgArrow.setImageResource(R.drawable.ic_evaluate_result_up);
                        } else {
                            txtPercent.setText(NumberHelper.formatNumber(Math.abs(ratio) * 100) + "%");
                            txtPercent.setTextColor(ContextCompat.getColor(EvaluateFormResultActivity.this, R.color.orange));
                            imgArrow.setImageResource(R.drawable.ic_evaluate_result_down);
                        }
                    }
                }
            }

            // A failed request falls back to the no-data view and removes the loading indicator
            // itself, since onCompleted is not called after onError.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showNoDataPage();
                dismissHouseDetailLoadingPopupWindow();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                dismissHouseDetailLoadingPopupWindow();
            }
        });
    }

    /**
     * The loading view is looked up by id on each call and may be absent, hence the null check.
     */
    private void dismissHouseDetailLoadingPopupWindow() {
        LoadingView loadingView = (LoadingView) findViewById(R.id.lv_evaluate_loading);
        if (null != loadingView) {
            loadingView.dismiss();
        }
    }

    private void showNoDataPage() {
        linearContent.setVisibility(View.GONE);
        noDataView.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the house details purely from the incoming model, using "--" for each missing value,
     * and decides whether to offer completing the form.
     */
    private void initView() {
        txtRentTitle.getPaint().setFakeBoldText(true);
        txtMortgageTitle.getPaint().setFakeBoldText(true);
        // A house type of "1" is labelled 住宅; any other value, including none, is labelled 别墅.
        StringBuilder titleBuffer = new StringBuilder(assessmentModel.getBuildName());
        if ("1".equals(assessmentModel.getHouseType())) {
            titleBuffer.append("·");
            titleBuffer.append("住宅");
        } else {
            titleBuffer.append("·");
            titleBuffer.append("别墅");
        }
        txtEvaluateTitle.setText(titleBuffer);

        // Building and unit are joined only when present: site "3" and number "201" give "3栋201号",
        // and with neither set the text is "--".
        StringBuilder addressBuffer = new StringBuilder();
        if (!TextUtils.isEmpty(assessmentModel.getHouseSite())) {
            addressBuffer.append(assessmentModel.getHouseSite());
            addressBuffer.append("栋");
        }
        if (!TextUtils.isEmpty(assessmentModel.getHouseNumber())) {
            addressBuffer.append(assessmentModel.getHouseNumber());
            addressBuffer.append("号");
        }
        if (addressBuffer.length() == 0) {
            txtAddress.setText("--");
        } else {
            txtAddress.setText(addressBuffer);
        }

        txtUseage.setText(("1".equals(assessmentModel.getHouseType())) ? "住宅" : "别墅");

        if (TextUtils.isEmpty(assessmentModel.getRenovation())) {
            txtDecoration.setText("--");
        } else {
            txtDecoration.setText(assessmentModel.getRenovation());
        }

        if (TextUtils.isEmpty(assessmentModel.getFloor())) {
            txtFloor.setText("--");
        } else {
            txtFloor.setText(assessmentModel.getFloor() + "层");
        }
        // Rooms, halls and toilets are joined the same way, so 3, 2 and 1 give "3室2厅1卫".
        StringBuilder houseDetailBuffer = new StringBuilder();
        if (!TextUtils.isEmpty(assessmentModel.getRoomNum())) {
            houseDetailBuffer.append(assessmentModel.getRoomNum());
            houseDetailBuffer.append("室");
        }
        if (!TextUtils.isEmpty(assessmentModel.getHallNum())) {
            houseDetailBuffer.append(assessmentModel.getHallNum());
            houseDetailBuffer.append("厅");
        }
        if (!TextUtils.isEmpty(assessmentModel.getToiletNum())) {
            houseDetailBuffer.append(assessmentModel.getToiletNum());
            houseDetailBuffer.append("卫");
        }
        if (houseDetailBuffer.length() == 0) {
            txtHouseDetail.setText("--");
        } else {
            txtHouseDetail.setText(houseDetailBuffer);
        }
        txtBuiltArea.setText(assessmentModel.getHouseArea() + "㎡");

        if (TextUtils.isEmpty(assessmentModel.getToward())) {
            txtTowards.setText("--");
        } else {
            txtTowards.setText(assessmentModel.getToward());
        }

        if (TextUtils.isEmpty(assessmentModel.getTotalfloor())) {
            txtTotalFloor.setText("--");
        } else {
            txtTotalFloor.setText(assessmentModel.getTotalfloor() + "层");
        }
        // The assessment date shown is the device's current date, not a value taken from the
        // model.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        txtEvaluateTime.setText("评估时间：" + simpleDateFormat.format(Calendar.getInstance().getTimeInMillis()));

        // The prompt to complete more details appears when any one of these nine fields is empty.
        if (TextUtils.isEmpty(assessmentModel.getRoomNum()) || TextUtils.isEmpty(assessmentModel.getHallNum()) || TextUtils.isEmpty(assessmentModel.getToiletNum())
                || TextUtils.isEmpty(assessmentModel.getHouseSite()) || TextUtils.isEmpty(assessmentModel.getHouseNumber())
                || TextUtils.isEmpty(assessmentModel.getFloor()) || TextUtils.isEmpty(assessmentModel.getTotalfloor())
                || TextUtils.isEmpty(assessmentModel.getToward()) || TextUtils.isEmpty(assessmentModel.getRenovation())
                ) {
            mTxtCompleteMore.setVisibility(View.VISIBLE);
        } else {
            mTxtCompleteMore.setVisibility(View.GONE);
        }

        // Posted so that fitView runs after the first layout pass, when heights and positions are
        // known; read any earlier, they would still be zero.
        mTotalContent.post(new Runnable() {
            @Override
            public void run() {
                fitView();
            }
        });
    }


    /**
     * Spare height is the container height minus the bottom of the content. For example, 1800 -
     * 1430 = 370 px is passed on, while zero or negative spare height leaves the margins
     * unchanged.
     */
    private void fitView() {
        int totalHeight = mTotalContent.getHeight();
        int contentHeight = linearContent.getBottom();
        int slideHeight = totalHeight - contentHeight;
        if (slideHeight > 0) {
            fitMargins(slideHeight);
        }
    }

    // Spreads the spare height over the views' margins according to the weights
    private void fitMargins(float slideHeight) {
        // There are nine weights for eight views: the first eight become top margins in view
        // order, and the ninth becomes the bottom margin of the last view. They add up to 37, so a
        // spare height of 370 gives a unit of 10. That yields top margins of 30, 30, 50, 50, 40,
        // 60, 50 and 30, plus 30 below txtEvaluateTime.
        int[] weight = new int[]{3, 3, 5, 5, 4, 6, 5, 3, 3};
        int totalWeight = 0;
        for (int j : weight) {
            totalWeight += j;
        }
        float unit = slideHeight / totalWeight;

        View[] views = new View[]{
                mImgCrown, mLinearTitle, mLinearTotalPrice, mLinearInfo, txtSaleHouse,
                mLinearRentMortgageInfo, mLinearHouseInfo, txtEvaluateTime
        };
        for (int i = 0; i < weight.length; i++) {
            // The final weight index has no view of its own, so it writes to the view before it,
            // which is the last one in the array.
            if (i == weight.length - 1) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) views[i - 1].getLayoutParams();
                // Margins are truncated to whole pixels, so together they can fall a few pixels
                // short of the spare height.
                layoutParams.bottomMargin = (int) (unit * weight[i]);
                views[i - 1].setLayoutParams(layoutParams);
            } else {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) views[i].getLayoutParams();
                layoutParams.topMargin = (int) (unit * weight[i]);
                views[i].setLayoutParams(layoutParams);
            }
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) views[views.length - 1].getLayoutParams();
        layoutParams.bottomMargin = (int) (unit * weight[weight.length - 1]);
        views[views.length - 1].setLayoutParams(layoutParams);
    }

    /**
     * Builds the Intent that starts this screen; the extra's key must match the key read in
     * onCreate.
     */
    public static Intent call2Evaluate(Context context, AssessmentModel assessmentModel) {
        return new Intent(context, EvaluateFormResultActivity.class).putExtra("AssessmentModel", assessmentModel);
    }

    /**
     * Every bound click listener ends up here, and the clicked button is identified by its view
     * id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // There is no break after this case: completing more details sets RESULT_OK and then
            // falls through to finish like the back button.
            case R.id.txt_complete_more:
                setResult(RESULT_OK);
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_share:
                share();
                break;
            case R.id.txt_go_mortgage:
                // inquiryForm is null until a valuation has arrived, so a tap before that, or
                // after a failed request, shows a toast instead of opening the mortgage screen.
                if (assessmentModel == null || inquiryForm == null || TextUtils.isEmpty(assessmentModel.getBuildId()) || TextUtils.isEmpty(assessmentModel.getBuildName()) || TextUtils.isEmpty(assessmentModel.getHouseArea()) || TextUtils.isEmpty(inquiryForm.getPrice()) || TextUtils.isEmpty(inquiryForm.getTotalprice())) {
                    PromptUtil.showToast("抵押信息不全");
                    return;
                }
                startActivity(MortgageActivity.call2Mortgage(this, assessmentModel, inquiryForm));
                break;
            case R.id.txt_trend:
                startActivity(HousePriceTrendActivity.call2Trend(this, assessmentModel.getHouseType(), assessmentModel.getBuildId()));
                break;
        }
    }

    /**
     * The dialog is shown first and is then given the WebView image as its share content.
     */
    private void share() {
        ShareDialog dialog = new ShareDialog(this);
        dialog.show();
        dialog.initShareContextForImage(getBitmapFromViewDraw(mWeb));
    }


    /**
     * Measures the view with no size limits, so it reports its full content size rather than its
     * on-screen size, and then draws it onto an ARGB_8888 bitmap of that size.
     */
    private Bitmap getBitmapFromViewDraw(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED));
        int measuredHeight = view.getMeasuredHeight();
        Bitmap b = Bitmap.createBitmap(view.getMeasuredWidth(),
                measuredHeight, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        view.draw(c);
        return b;
    }
}
