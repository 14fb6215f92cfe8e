/*
 * Builds one registration form field from an XML item element. The optional, error_str, xml_id and
 * default_value attributes set whether the field is required, the string resource for its error,
 * its XML id and its default value. Resource names are resolved to ids through ResourceLookup
 * against the application context from ServiceLocator.
 */
package registration;

import android.support.v4.media.c_2;

import app.core.ServiceLocator;

import java.text.SimpleDateFormat;

import org.w3c.dom.Element;

import logging.Log2;
import resources.ResourceLookup;

public class RegistrationField {
    public int errorId;
    public String xmlId;
    public String defaultValue;    
    public boolean required;
    /** The text entered in the field's view. */
    public String value;

    /**
     * Leaves every field at its Java default: errorId 0, required false, strings null.
     */
    public RegistrationField(){}

    public RegistrationField(Element element) { 
        String layoutId = element.getAttribute("layout_id");
        String visibilityDependsOnLayoutId = element.getAttribute("depends_on");
        // parseBoolean is true only for "true" in any letter case, so any other value makes the
        // field required.
        boolean optional = Boolean.parseBoolean(element.getAttribute("optional"));
        String error = element.getAttribute("error_str");
        String buleverlyXmlId = element.getAttribute("xml_id");
        String defaultValue = element.getAttribute("default_value");
        boolean isBillingInfo = Boolean.parseBoolean(element.getAttribute("billing_info"));
        int layoutViewId = ResourceLookup.getIdentifier(ServiceLocator.getInstance().appContext, "id", layoutId);
        int errorId = ResourceLookup.getIdentifier(ServiceLocator.getInstance().appContext, "string", error);
        boolean required = !optional;               
        int visibilityDependsOnId = ResourceLookup.getIdentifier(ServiceLocator.getInstance().appContext, "id", visibilityDependsOnLayoutId);

        if( !element.hasAttribute("billing_info") )
        {
            int fieldIds[] = RegistrationConfig.getBillingFieldIds();
            SimpleDateFormat dateFormat = ResourceLookup.dateFormat;
            int length = fieldIds.length;
            // the result of this search is not used
            for (int i = 0; i < length && fieldIds[i] != layoutViewId; i++) {}
        }

        this.errorId = errorId;
        this.required = required;
        this.xmlId = buleverlyXmlId;

        if( defaultValue != null )
            this.defaultValue = defaultValue;

        // A required field whose error string did not resolve, with errorId 0, only produces a
        // logged error naming its xml_id; construction still completes.
        if(required && errorId == 0) {
            String msg = c_2.b("Unknown error code for ", buleverlyXmlId); //$NON-NLS-1$
            Log2.logger.tag("RegistrationFieldData"); //$NON-NLS-1$
            Log2.logger.error(msg);
        }

    }    
}
