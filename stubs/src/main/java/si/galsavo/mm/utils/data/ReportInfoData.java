// Stand-in for the maker's ReportInfoData: a report's parameters, selection formulas and filter texts.
package si.galsavo.mm.utils.data;

import java.util.ArrayList;
import java.util.List;

import si.galsavo.mm.enums.CrystalObjectType;

public class ReportInfoData {

	private final List<ReportParameterField> reportParameterFields = new ArrayList<>();
	private final List<String> userSelectionFormulas = new ArrayList<>();
	private final List<String> userFilters = new ArrayList<>();

	// A parameter already present under the same type and name gets the new value instead of a second entry.
	public void addReportParameterFieldWithExistanceCheck(CrystalObjectType type, String name, Object value, String valueType) {
		reportParameterFields.removeIf(f -> f.type == type && f.name.equals(name));
		reportParameterFields.add(new ReportParameterField(type, name, value, valueType));
	}

	public void addUserSelectionFormula(String formula) {
		userSelectionFormulas.add(formula);
	}

	public void addUserFilters(String text) {
		userFilters.add(text);
	}


	@Override
	public String toString() {
		return "ReportInfoData[parameters=" + reportParameterFields + ", selection=" + userSelectionFormulas + ", filters=" + userFilters + "]";
	}

	public static class ReportParameterField {
		private final CrystalObjectType type;
		private final String name;
		private final Object value;
		// "S" text, "D" date
		private final String valueType;

		ReportParameterField(CrystalObjectType type, String name, Object value, String valueType) {
			this.type = type;
			this.name = name;
			this.value = value;
			this.valueType = valueType;
		}

		@Override
		public String toString() {
			return type + ":" + name + "=" + value + "(" + valueType + ")";
		}
	}
}
