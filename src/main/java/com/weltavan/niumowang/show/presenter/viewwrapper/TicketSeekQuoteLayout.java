/*
 * A compound price input for a ticket-seeking quote. It inflates a tip label, a price EditText and
 * plus/minus buttons into itself and wires them in the constructor. The buttons step the typed
 * integer by 5 through setTextPrice; the TextWatcher then collapses leading zeros and reports the
 * parsed price to OnPriceChangeListener. addKeyBoardListener ties a global-layout listener to the
 * edit's focus and raises this view's bottom margin while the soft keyboard overlaps it;
 * removeKeyBoardListener undoes that.
 */
package com.weltavan.niumowang.show.presenter.viewwrapper;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.weltavan.android.utility.utils.app.ToastUtils;
import com.weltavan.niumowang.show.R;

/**
 * 求票出价 EditText
 */
public class TicketSeekQuoteLayout extends ConstraintLayout {

    private TextView tipsView;
    private EditText priceEdit;
    private ImageView addButton;
    private ImageView cutButton;

    public TicketSeekQuoteLayout(@NonNull Context context) {
        this(context, null);
    }

    public TicketSeekQuoteLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here. The child views must be found before setupListeners runs.
     */
    public TicketSeekQuoteLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.item_ticket_seek_quote_edit_layout, this);
        tipsView = findViewById(R.id.tvPrice);
        priceEdit = findViewById(R.id.etPrice);
        addButton = findViewById(R.id.ivPriceAdd);
        cutButton = findViewById(R.id.ivPriceCut);
        setupListeners();
    }

    private void setupListeners() {
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String trim = priceEdit.getText().toString().trim();
                // An empty field does nothing; otherwise, for example, "95" becomes 100.
                // Integer.valueOf throws NumberFormatException on non-digits or values outside int
                // range.
                if (!TextUtils.isEmpty(trim)) setTextPrice(Integer.valueOf(trim) + 5);
            }
        });
        cutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String trim = priceEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(trim)) {
                    Integer inputPrice = Integer.valueOf(trim);
                    // For example, 3 becomes max(-2, 0) = 0, and setTextPrice writes empty text
                    // for 0. At 0, a toast says the price is already the lowest.
                    if (inputPrice > 0) {
                        setTextPrice(Math.max(inputPrice - 5, 0));
                    } else {
                        ToastUtils.show(getContext(), "当前已为最低价格");
                    }
                }
            }
        });
        priceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String s1 = s.toString().trim();
                // 不允许以 0 开头的多位数
                if (s1.startsWith("0") && s1.length() > 1) {
                    priceEdit.setText("0");
                    priceEdit.setSelection(priceEdit.getText().toString().length());
                } else {
                    // Empty text is reported as 0.
                    if (priceChangeListener != null)
                        priceChangeListener.onPriceChange(Integer.valueOf(s1.length() > 0 ? s1 : "0"));
                }
            }
        });
        priceEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE){
                    if (editorActionListener != null) editorActionListener.onActionDone();
                }
                // Returning false leaves the event unconsumed, so the default editor-action
                // handling still runs.
                return false;
            }
        });
    }

    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    public void addKeyBoardListener() {
        // The listener is created once and reused, so the same instance can be removed later.
        if (globalLayoutListener == null) {
            globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect visibleRect = new Rect();
                    Rect viewRectInWindow = new Rect();
                    getGlobalVisibleRect(viewRectInWindow);
                    getWindowVisibleDisplayFrame(visibleRect);
                    int screenHeight = getRootView().getHeight();
                    int keyboardTop = visibleRect.bottom;
                    int viewBottom = viewRectInWindow.bottom;
                    // The keyboard counts as shown when the visible frame ends more than a quarter
                    // of the root height above the bottom. For example, root 2000 and frame bottom
                    // 1200 give 800 > 500.
                    boolean isKeyboardShow = (screenHeight - keyboardTop) > screenHeight / 4;
                    if (isKeyboardShow) {
                        //键盘是弹出的
                        if (viewBottom > keyboardTop) {
                            ViewGroup.LayoutParams lp = getLayoutParams();
                            if (lp instanceof ViewGroup.MarginLayoutParams) {
                                ViewGroup.MarginLayoutParams marginLp = (ViewGroup.MarginLayoutParams) lp;
                                marginLp.bottomMargin = marginLp.bottomMargin +viewBottom -keyboardTop;
                                setLayoutParams(marginLp);
                            }
                        }
                    } else {
                        // When the keyboard is hidden, the margin returns to 0, not to any earlier
                        // value.
                        resetBottomMargin();
                    }
                }
            };
        }
        // Replaces any earlier focus listener on the edit. Gaining focus registers the layout
        // listener on the root; losing focus undoes everything through removeKeyBoardListener.
        priceEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (v == priceEdit && hasFocus) {
                    getRootView().getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
                } else {
                    removeKeyBoardListener();
                }
            }
        });

    }

    private void resetBottomMargin() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLp = (ViewGroup.MarginLayoutParams) lp;
            // Zero is written regardless of any margin set in layout XML.
            marginLp.bottomMargin = 0;
            setLayoutParams(marginLp);
        }
    }

    public int getQuotePrice() {
        String trim = priceEdit.getText().toString();
        // Empty text reads as 0, matching setTextPrice, which writes empty text for 0.
        return trim.length() > 0 ? Integer.valueOf(trim) : 0;
    }

    /**
     * Safe to call before addKeyBoardListener: it only unregisters a listener that exists, then
     * drops focus and resets the margin.
     */
    public void removeKeyBoardListener() {
        if (globalLayoutListener != null) {
            getRootView().getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        }
        priceEdit.clearFocus();
        resetBottomMargin();
    }

    private OnEditorActionDoneListener editorActionListener;
    public void setOnEditorActionListener(OnEditorActionDoneListener listener) {
        this.editorActionListener = listener;
    }

    public interface OnEditorActionDoneListener {
        void onActionDone();
    }

    private OnPriceChangeListener priceChangeListener;

    /**
     * Sets the price callback that afterTextChanged calls on each accepted edit.
     */
    public void setOnTextWatcher(OnPriceChangeListener listener) {
        this.priceChangeListener = listener;
    }

    public interface OnPriceChangeListener {
        void onPriceChange(int price);
    }

    /**
     * 为提示文字加上问号图标并设置点击事件
     */
    public void setQuoteTipsVisible(OnQuoteTipsClickListener quoteTipsListener) {
        // Each call replaces the tip label's earlier click listener.
        this.tipsView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_question_mark, 0);
        this.tipsView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (quoteTipsListener != null) quoteTipsListener.onQuoteTipsClick();
            }
        });
    }

    public interface OnQuoteTipsClickListener {
        void onQuoteTipsClick();
    }

    public void setTextPrice(int price) {
        // A zero or negative price leaves the field empty. setText triggers the TextWatcher, so
        // the price listener also receives the new value, with empty read as 0.
        priceEdit.setText(price > 0 ? String.valueOf(price) : "");
        priceEdit.setSelection(priceEdit.getText().toString().length());
    }

}
