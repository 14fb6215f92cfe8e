package reading;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The title whose issues the home screen shows: its issue id, the dates it has issues on and the
 * date picked last.
 */
public class CurrentIssue {
    public Object issueId;
    public final Object availableDates = ho.a_2.r(new ArrayList<Date>());
    public Date selectedDate;

    public CurrentIssue(String issueId) {
        this.issueId = issueId;
    }

    @SuppressWarnings("unchecked")
    public void setAvailableDates(List<Date> dates) {
        ((ho.a_2<List<Date>>) availableDates).c(dates);
    }

    /** Whether the selected date has an issue. */
    @SuppressWarnings("unchecked")
    public boolean isEnabled() {
        List<Date> dates = ((ho.a_2<List<Date>>) availableDates).s();
        if (selectedDate == null || dates == null) {
            return false;
        }
        Calendar selected = Calendar.getInstance();
        selected.setTime(selectedDate);
        Calendar other = Calendar.getInstance();
        for (Date date : dates) {
            other.setTime(date);
            if (other.get(Calendar.YEAR) == selected.get(Calendar.YEAR)
                    && other.get(Calendar.DAY_OF_YEAR) == selected.get(Calendar.DAY_OF_YEAR)) {
                return true;
            }
        }
        return false;
    }
}
