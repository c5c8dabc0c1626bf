/* Stand-in for the ad SDK's ad request and its builder. */
package sdk.core.ad;

public class AdRequest {
    int sceneId;
    String sceneDesc;
    int layoutType;
    int backgroundColor = 0xFF607D8B;
    int width;
    int height;

    public static class AdRequestBuilder {
        private final AdRequest request = new AdRequest();

        public AdRequestBuilder setSceneId(int sceneId) {
            request.sceneId = sceneId;
            return this;
        }

        public AdRequestBuilder setSceneDesc(String sceneDesc) {
            request.sceneDesc = sceneDesc;
            return this;
        }

        public AdRequestBuilder setLayoutType(int layoutType) {
            request.layoutType = layoutType;
            return this;
        }

        public AdRequestBuilder setBackgroundColor(int color) {
            request.backgroundColor = color;
            return this;
        }

        /** Width and height in dp; 0 leaves that side to the layout. */
        public AdRequestBuilder setSize(int width, int height) {
            request.width = width;
            request.height = height;
            return this;
        }

        public AdRequest build() {
            return request;
        }
    }
}
