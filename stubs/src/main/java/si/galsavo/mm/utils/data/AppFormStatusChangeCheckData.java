// Stand-in for the maker's AppFormStatusChangeCheckData: the checks of an application form status
// change; the callers hand a fresh one and read nothing from it.
package si.galsavo.mm.utils.data;

public class AppFormStatusChangeCheckData {
}
