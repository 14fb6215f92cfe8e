package render;

import com.evsanor.pressreader.android.newspaperview.BaseRenderView;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

/** Draws one request when subscribed; emits it once drawn, then completes. */
public final class RenderRequestSource implements FlowableOnSubscribe<BaseRenderView.RenderRequest> {
    public final BaseRenderView.RenderController controller;
    public final BaseRenderView.RenderRequest request;

    public RenderRequestSource(BaseRenderView.RenderController controller, BaseRenderView.RenderRequest request) {
        this.controller = controller;
        this.request = request;
    }

    @Override
    public void subscribe(FlowableEmitter<BaseRenderView.RenderRequest> emitter) {
        if (controller.render(request)) {
            emitter.onNext(request);
        }
        emitter.onComplete();
    }
}
