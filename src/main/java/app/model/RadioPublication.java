package app.model;

import java.util.Date;

/**
 * A publication that may have a radio (audio) edition, of the service named serviceName (empty
 * when the current service holds it).
 */
public class RadioPublication extends Publication implements PublicationItem {
    private transient String serviceName;
    public boolean radioSupported;

    public RadioPublication(String cid, String title, Date issueDate) {
        super(cid, title, issueDate);
    }

    public String getServiceName() {
        return serviceName;
    }

    public boolean isRadioSupported() {
        return radioSupported;
    }
}
