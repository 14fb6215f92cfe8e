package com.evsanor.pressreader.android.newspaperview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import pdf.PdfDocumentController;

/** A child of the reader's view switcher: holds one render view and the overlays over it. */
public class NewspaperRenderView extends FrameLayout {
    public PdfDocumentController pdfController;

    public NewspaperRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The render view this wrapper holds. */
    public BaseRenderView getCurrent() {
        for (int i = 0; i < getChildCount(); i++)
            if (getChildAt(i) instanceof BaseRenderView)
                return (BaseRenderView) getChildAt(i);
        return null;
    }

    public void setPdfDocumentController(PdfDocumentController controller) {
        this.pdfController = controller;
        BaseRenderView current = getCurrent();
        if (current != null)
            current.setController(controller);
    }
}
